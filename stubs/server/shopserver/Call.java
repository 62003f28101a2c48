// Stands in for the shop's server: one request, with its query, form or JSON body and the member from X-Member-Id.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Call {

    public final ShopServer server;
    public final String memberId;
    public final JsonObject body;
    private final Map<String, List<String>> params = new HashMap<>();

    Call(ShopServer server, HttpExchange exchange, Map<String, String> pathVars) throws IOException {
        this.server = server;
        memberId = exchange.getRequestHeaders().getFirst("X-Member-Id");
        pathVars.forEach((k, v) -> params.put(k, List.of(v)));
        addParams(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("form-urlencoded")) addParams(text);
        body = type.contains("json") && text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    private void addParams(String raw) {
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    public JsonObject data() {
        return server.data();
    }

    public String param(String name) {
        String value = params(name).isEmpty() ? "" : params(name).get(0);
        return value.isEmpty() ? null : value;
    }

    public List<String> params(String name) {
        return params.getOrDefault(name, List.of());
    }

    public long num(String name, long fallback) {
        return param(name) == null ? fallback : Long.parseLong(param(name));
    }

    public List<JsonObject> list(String key) {
        return Endpoints.list(data(), key);
    }

    public JsonObject find(String key, String field, Object value) {
        return Endpoints.find(data(), key, field, value);
    }

    public JsonObject member() {
        return memberId == null ? null : find("members", "id", memberId);
    }
}
