// Stands in for the shop's server: the app's REST and GraphQL calls, answered from shop-data.json with state.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ShopServer {

    public interface Handler {
        Object handle(Call call);
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private JsonObject data;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        reset();
        for (Endpoints area : new Endpoints[] {
                new CouponEndpoints(), new MemberEndpoints(), new ShopEndpoints(), new SaleEndpoints(), new GraphQlEndpoint()}) {
            area.register(this);
        }
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Reloads the data file: every change made by earlier calls is gone. */
    public synchronized void reset() {
        Path file = Path.of(System.getProperty("torlanix.serverData", "stubs/server/shop-data.json"));
        try {
            data = GSON.fromJson(Files.readString(file), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data.add("state", new JsonObject());
    }

    public void stop() {
        http.stop(0);
    }

    /** path has no leading slash; a segment in braces, e.g. {brandId}, matches any value. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    synchronized JsonObject data() {
        return data;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        Object answer;
        try {
            Call call = match(exchange, path);
            answer = call == null ? null : call.handler.handle(call);
            if (call == null) {
                status = 404;
                answer = Endpoints.error("API0404", "No endpoint " + exchange.getRequestMethod() + " " + path);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = Endpoints.error("API9999", String.valueOf(e));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call match(HttpExchange exchange, String path) throws IOException {
        String[] segments = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(exchange.getRequestMethod()) || pattern.length != segments.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean same = true;
            for (int i = 0; i < pattern.length && same; i++) {
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                else same = pattern[i].equals(segments[i]);
            }
            if (same) return new Call(this, route.getValue(), exchange, vars);
        }
        return null;
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + server.baseUrl());
    }
}
