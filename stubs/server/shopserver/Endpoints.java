// Stands in for the shop's server: the base of each area's endpoints, with the answer and data helpers they share.
package shopserver;

import com.google.gson.*;
import java.time.*;
import java.util.*;

abstract class Endpoints {

    static final long DAY = 86_400_000L;

    abstract void register(ShopServer server);

    static JsonObject ok(Object data) {
        JsonObject answer = error("API0001", "");
        answer.add("data", ShopServer.GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject error(String code, String message) {
        return obj("returnCode", code, "message", message);
    }

    static JsonObject fail(String message) {
        return error("API0002", message);
    }

    static JsonObject code(String code, String message) {
        return obj("returnCode", code, "code", code, "message", message);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2)
            o.add((String) keysAndValues[i], keysAndValues[i + 1] instanceof JsonElement e ? e : ShopServer.GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    /** A new object of src's fields; "out:in" renames one, e.g. pick(page, "Title:title", "price"). */
    static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f.replaceAll(":.*", ""), src.get(f.replaceAll(".*:", "")));
        return o;
    }

    static JsonObject with(JsonObject o, Object... keysAndValues) {
        obj(keysAndValues).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject date(long ms) {
        return obj("timeLong", ms);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds of a date: a number, {timeLong}, yyyy-MM-dd or "+N"/"-N" days from today (midnight UTC); 0 when absent. */
    static long ms(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonObject()) return e.getAsJsonObject().get("timeLong").getAsLong();
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        String s = e.getAsString();
        LocalDate day = s.matches("[+-]\\d+") ? LocalDate.now(ZoneOffset.UTC).plusDays(Long.parseLong(s)) : LocalDate.parse(s);
        return day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    static long start(JsonObject o) {
        return ms(o.get("usingStartDateTime"));
    }

    static long end(JsonObject o) {
        return ms(o.get("usingEndDateTime"));
    }

    static String day(JsonElement e) {
        return Instant.ofEpochMilli(ms(e)).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }

    private static JsonElement get(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        return get(o, key) == null ? null : get(o, key).getAsString();
    }

    static double dbl(JsonObject o, String key) {
        return get(o, key) == null ? 0 : get(o, key).getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        return get(o, key) != null && get(o, key).getAsBoolean();
    }

    static List<JsonObject> list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject).toList();
    }

    static List<String> strings(JsonObject o, String key) {
        return o == null || !o.has(key) ? List.of() : o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList();
    }

    static JsonObject find(JsonObject o, String key, String field, Object value) {
        return list(o, key).stream().filter(x -> String.valueOf(value).equals(str(x, field))).findFirst().orElse(null);
    }

    static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(o -> dbl(o, field));
    }

    static <T> List<T> page(List<T> all, long from, long count) {
        int start = (int) Math.min(Math.max(from, 0), all.size());
        return all.subList(start, (int) Math.min(all.size(), start + Math.max(count, 0)));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(127420 * Math.asin(Math.sqrt(a))) / 10.0;
    }

    static JsonObject state(Call c, String key) {
        JsonObject state = c.data().getAsJsonObject("state");
        if (!state.has(key)) state.add(key, new JsonObject());
        return state.getAsJsonObject(key);
    }
}
