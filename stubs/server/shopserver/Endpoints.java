// Stands in for the shop's server: the base of each area's endpoints, with the answer and data helpers they share.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

abstract class Endpoints {

    static final long DAY = 86_400_000L;

    /** Adds this area's routes to the server. */
    abstract void register(ShopServer server);

    static JsonObject ok(Object data) {
        JsonObject answer = error("API0001", "");
        answer.add("data", ShopServer.GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject error(String code, String message) {
        return obj("returnCode", code, "message", message);
    }

    /** A ReturnCode answer, read by the app as {code, message}. */
    static JsonObject code(String code, String message) {
        JsonObject answer = error(code, message);
        answer.addProperty("code", code);
        return answer;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], value instanceof JsonElement e ? e : ShopServer.GSON.toJsonTree(value));
        }
        return o;
    }

    static JsonObject date(long ms) {
        return obj("timeLong", ms);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds of a date: a number, {timeLong}, or yyyy-MM-dd at midnight UTC; 0 when absent. */
    static long ms(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonObject()) return e.getAsJsonObject().get("timeLong").getAsLong();
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        return LocalDate.parse(e.getAsString()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The objects of a top-level array of the data; an absent one is created empty. */
    static List<JsonObject> list(JsonObject data, String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    static JsonObject find(JsonObject data, String key, String field, Object value) {
        return list(data, key).stream().filter(o -> String.valueOf(value).equals(str(o, field))).findFirst().orElse(null);
    }

    static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(o -> dbl(o, field));
    }

    /** Kilometres between two places, rounded to 0.1. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    static <T> List<T> page(List<T> all, long from, long count) {
        int start = (int) Math.min(Math.max(from, 0), all.size());
        return all.subList(start, (int) Math.min(all.size(), start + Math.max(count, 0)));
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> values = new ArrayList<>();
        if (o != null && o.has(key)) o.getAsJsonArray(key).forEach(e -> values.add(e.getAsString()));
        return values;
    }

    /** A part of the server's state that is not in the data file, e.g. short links; reset() empties it. */
    static JsonObject state(Call c, String key) {
        JsonObject state = c.data().getAsJsonObject("state");
        if (!state.has(key)) state.add(key, new JsonObject());
        return state.getAsJsonObject(key);
    }
}
