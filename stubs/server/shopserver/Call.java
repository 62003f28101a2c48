// Stands in for the shop's server: one request, with its query, form or JSON body and the member from X-Member-Id.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {

    public final ShopServer server;
    public final String memberId;
    public final JsonElement body;
    final ShopServer.Handler handler;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> pathVars;

    Call(ShopServer server, ShopServer.Handler handler, HttpExchange exchange, Map<String, String> pathVars) throws IOException {
        this.server = server;
        this.handler = handler;
        this.pathVars = pathVars;
        memberId = exchange.getRequestHeaders().getFirst("X-Member-Id");
        addParams(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("form-urlencoded")) addParams(text);
        body = type.contains("json") && !text.isBlank() ? JsonParser.parseString(text) : JsonNull.INSTANCE;
    }

    private void addParams(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public JsonObject data() {
        return server.data();
    }

    /** Query, form or path value; null when absent or empty. */
    public String param(String name) {
        String value = pathVars.containsKey(name) ? pathVars.get(name) : params.getOrDefault(name, List.of("")).get(0);
        return value.isEmpty() ? null : value;
    }

    public List<String> params(String name) {
        return params.getOrDefault(name, List.of());
    }

    public long num(String name, long fallback) {
        String value = param(name);
        return value == null ? fallback : Long.parseLong(value);
    }

    public int integer(String name, int fallback) {
        return (int) num(name, fallback);
    }

    /** The signed-in member's record, or null for an anonymous call. */
    public JsonObject member() {
        return memberId == null ? null : Endpoints.find(data(), "members", "id", memberId);
    }
}
