// Stands in for the shop's server: the app's REST and GraphQL calls, answered from shop-data.json with state.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public final class ShopServer {

    public interface Handler {
        Object handle(Call call);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private JsonObject data;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        reset();
        for (Endpoints area : List.of(new CouponEndpoints(), new MemberEndpoints(), new ShopEndpoints(), new SaleEndpoints(), new ProductEndpoints(), new GraphQlEndpoint()))
            area.register(this);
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

    /** Reloads the data file: what earlier calls changed is gone. */
    public synchronized void reset() {
        try {
            data = GSON.fromJson(Files.readString(Path.of(System.getProperty("torlanix.serverData", "stubs/server/shop-data.json"))), JsonObject.class);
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
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 404;
        Object answer = Endpoints.error("API0404", "No endpoint " + method + " " + path);
        try {
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                Map<String, String> vars = match(route.getKey(), method + " " + path);
                if (vars == null) continue;
                answer = route.getValue().handle(new Call(this, exchange, vars));
                status = 200;
                break;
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

    private static Map<String, String> match(String pattern, String request) {
        String[] want = pattern.split("/"), got = request.split("/");
        if (want.length != got.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{")) vars.put(want[i].replaceAll("[{}]", ""), got[i]);
            else if (!want[i].equals(got[i])) return null;
        }
        return vars;
    }

    public static void main(String[] args) {
        System.out.println("Shop server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }
}
