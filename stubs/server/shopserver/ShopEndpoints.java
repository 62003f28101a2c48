// Stands in for the shop's server: shop settings with the start-up events and introduction, the CMS custom sidebar, store locations, articles, scans, short links and remote logs.
package shopserver;

import com.google.gson.*;
import java.util.*;

final class ShopEndpoints extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("GET", "webapi/shop/information", c -> {
            JsonObject shop = shop(c), info = shop == null ? null : shop.getAsJsonObject("information").deepCopy();
            if (info == null) return fail("No such shop");
            JsonObject referee = c.member() == null ? null : c.member().getAsJsonObject("referee");
            info.addProperty("refereeName", str(referee != null ? referee : shop, referee != null ? "name" : "defaultRefereeName"));
            c.data().getAsJsonObject("startupEvents").entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
            if (c.member() != null) info.add("employeeReferralCode", c.member().get("employeeReferralCode"));
            return ok(info);
        });
        s.route("GET", "cdn/shop/introduction", c -> {
            JsonObject shop = shop(c);
            return shop == null ? fail("No such shop") : ok(shop.getAsJsonObject("introduction"));
        });
        s.route("GET", "cdn/shoppingcart/pay-shipping-display-settings", c -> shop(c) == null ? fail("No such shop") : ok(shop(c).get("payments")));
        s.route("GET", "cdn/cms/custom-sidebar", c -> ok(c.data().get("customSidebar")));
        s.route("GET", "webapi/location/list", c -> ok(c.list("locations").stream().map(l -> with(pick(l, "id", "name", "area", "address", "lat", "lng"),
                "distance", c.param("lat") == null || c.param("lng") == null ? null
                        : km(Double.parseDouble(c.param("lat")), Double.parseDouble(c.param("lng")), dbl(l, "lat"), dbl(l, "lng"))))
                .sorted(by("distance")).toList()));
        s.route("GET", "webapi/location/city-area", c -> ok(c.list("locations").stream().flatMap(l -> List.of(with(pick(l, "cityId", "oversea"), "areaId", 0,
                "name", str(l, "area").replaceAll(".*, ", "")), pick(l, "cityId", "areaId", "oversea", "name:area")).stream()).distinct().toList()));
        for (String[] r : new String[][] {{"by-city", "cityId"}, {"by-area", "areaId"}, {"oversea", "cityId"}})
            s.route("GET", "webapi/location/" + r[0], c -> ok(c.list("locations").stream().filter(l -> str(l, r[1]).equals(c.param(r[1]))).toList()));
        s.route("GET", "webapi/article/list", c -> {
            long size = c.num("pageSize", 10);
            List<JsonObject> articles = c.list("articles").stream()
                    .sorted(Comparator.comparingLong((JsonObject a) -> ms(a.get("date"))).reversed()).map(ShopEndpoints::article).toList();
            return ok(obj("list", page(articles, c.num("pageIndex", 0) * size, size)));
        });
        s.route("GET", "webapi/article/detail", c -> {
            JsonObject article = c.find("articles", "id", c.param("id"));
            return article == null ? fail("No such article") : ok(article(article));
        });
        s.route("GET", "webapi/scan/result", c -> {
            JsonObject page = c.find("salePages", "barcode", c.param("scanCode"));
            return page == null ? fail("This code is not known to the shop") : ok(pick(page, "salePageId:id", "title"));
        });
        s.route("POST", "api/shortlink", c -> obj("returnCode", "API0001", "shortUrl", str(c.body, "url") == null ? null
                : c.server.baseUrl() + "s/" + Integer.toHexString(str(c.body, "url").hashCode())));
        s.route("POST", "api/log/remote", c -> ok(null));
    }

    private static JsonObject shop(Call c) {
        JsonObject shop = c.data().getAsJsonObject("shop");
        return c.num("shopId", 0) == shop.get("id").getAsLong() ? shop : null;
    }

    private static JsonObject article(JsonObject a) {
        return pick(a, "id", "title", "summary", "contentType:type");
    }
}
