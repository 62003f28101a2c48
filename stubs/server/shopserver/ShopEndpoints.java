// Stands in for the shop's server: shop settings and introduction, store locations, articles, scans, short links and remote logs.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

final class ShopEndpoints extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("GET", "webapi/shop/information", c -> {
            JsonObject shop = shop(c);
            if (shop == null) return error("API0002", "No such shop");
            JsonObject info = shop.getAsJsonObject("information").deepCopy(), referee = c.member() == null ? null : c.member().getAsJsonObject("referee");
            info.addProperty("refereeName", referee != null ? str(referee, "name") : str(shop, "defaultRefereeName"));
            return ok(info);
        });
        s.route("GET", "cdn/shop/introduction", c -> {
            JsonObject shop = shop(c);
            if (shop == null) return error("API0002", "No such shop");
            JsonObject intro = shop.getAsJsonObject("introduction").deepCopy();
            intro.add("shopName", shop.get("name"));
            intro.addProperty("storeCount", list(c.data(), "locations").size());
            return ok(intro);
        });
        s.route("GET", "webapi/location/list", c -> {
            String lat = c.param("lat"), lng = c.param("lng");
            List<JsonObject> locations = list(c.data(), "locations").stream().map(l -> {
                JsonObject out = l.deepCopy();
                out.remove("referee");
                if (lat != null && lng != null) out.addProperty("distance", km(Double.parseDouble(lat), Double.parseDouble(lng), dbl(l, "lat"), dbl(l, "lng")));
                return out;
            }).sorted(by("distance")).toList();
            return ok(locations);
        });
        s.route("GET", "webapi/article/list", c -> {
            long size = c.num("pageSize", 10);
            List<JsonObject> articles = list(c.data(), "articles").stream()
                    .sorted(Comparator.comparingLong((JsonObject a) -> ms(a.get("date"))).reversed()).map(a -> article(c, a)).toList();
            return ok(obj("totalCount", articles.size(), "list", page(articles, c.num("pageIndex", 0) * size, size)));
        });
        s.route("GET", "webapi/article/detail", c -> {
            JsonObject article = find(c.data(), "articles", "id", c.param("id"));
            return article == null ? error("API0002", "No such article") : ok(article(c, article));
        });
        s.route("GET", "webapi/scan/result", c -> {
            JsonObject page = find(c.data(), "salePages", "barcode", c.param("scanCode"));
            if (page != null) return ok(obj("scanId", c.num("scanId", 0), "type", "SalePage", "salePageId", page.get("id"), "title", page.get("title")));
            JsonObject m = find(c.data(), "members", "barcode", c.param("scanCode"));
            return m == null ? error("API0002", "This code is not known to the shop")
                    : ok(obj("scanId", c.num("scanId", 0), "type", "Member", "memberId", m.get("id"), "name", m.get("name")));
        });
        s.route("POST", "api/shortlink", c -> {
            JsonObject links = state(c, "shortLinks");
            String url = str(c.body.getAsJsonObject(), "url");
            if (!links.has(url)) links.addProperty(url, c.server.baseUrl() + "s/" + (links.size() + 1));
            return obj("returnCode", "API0001", "shortUrl", links.get(url));
        });
        s.route("POST", "api/log/remote", c -> {
            JsonObject logs = state(c, "remoteLogs");
            JsonObject entry = c.body.getAsJsonObject();
            if (!logs.has(str(entry, "source"))) logs.add(str(entry, "source"), new JsonArray());
            logs.getAsJsonArray(str(entry, "source")).addAll(entry.getAsJsonArray("lines"));
            return ok(obj("lineCount", logs.getAsJsonArray(str(entry, "source")).size()));
        });
    }

    private static JsonObject shop(Call c) {
        JsonObject shop = c.data().getAsJsonObject("shop");
        return c.num("shopId", shop.get("id").getAsLong()) == shop.get("id").getAsLong() ? shop : null;
    }

    private static JsonObject article(Call c, JsonObject a) {
        return obj("id", a.get("id"), "title", a.get("title"), "summary", a.get("summary"), "contentType", a.get("type"),
                "label", c.data().getAsJsonObject("shop").getAsJsonObject("information").getAsJsonObject("labels").get(str(a, "type")),
                "publishedDateTime", date(ms(a.get("date"))));
    }
}
