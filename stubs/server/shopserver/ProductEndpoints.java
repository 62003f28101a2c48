// Stands in for the shop's server: promotion pages with the member's basket, and product pages.
package shopserver;

import com.google.gson.JsonObject;
import java.util.*;

final class ProductEndpoints extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("GET", "cdn/promotion/engine-detail", c -> {
            JsonObject promo = c.find("promotions", "id", c.param("promotionId"));
            return ok(with(pick(promo, "mutuallyExclusive"), "salePages", rows(c, promo,
                    list(promo, "groups").stream().flatMap(g -> strings(g, "salePageIds").stream()).map(id -> obj("salePageId", id)).toList())));
        });
        s.route("POST", "webapi/promotion/engine-calculate", c -> {
            JsonObject promo = c.find("promotions", "id", c.param("promotionId")), baskets = promo.getAsJsonObject("baskets");
            if (c.memberId == null) return ok(obj("totalPrice", 0, "items", List.of()));
            list(baskets, c.memberId).stream().filter(l -> str(l, "skuId").equals(c.param("skuId"))).forEach(l -> {
                if (c.num("qty", 0) > 0) l.addProperty("qty", c.num("qty", 0));
                else baskets.getAsJsonArray(c.memberId).remove(l);
            });
            List<JsonObject> rows = rows(c, promo, list(baskets, c.memberId));
            return ok(obj("totalPrice", rows.stream().mapToDouble(r -> dbl(r.getAsJsonObject("salePage"), "price")).sum(), "items", rows));
        });
        s.route("GET", "webapi/salepage/detail", c -> {
            JsonObject p = c.find("salePages", "id", c.param("salePageId")), page = c.find("productPages", "salePageId", c.param("salePageId"));
            if (page == null) page = obj("items", List.of(obj("salePageId", p.get("id"))));
            return ok(with(pick(page, "overlapImageUrls", "videoUrl", "shipping"), "title", p.get("title"), "imageUrl", SaleEndpoints.pic(p),
                    "items", list(page, "items").stream().map(i -> item(c, i)).toList()));
        });
    }

    private static List<JsonObject> rows(Call c, JsonObject promo, List<JsonObject> lines) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : list(promo, "groups")) {
            List<JsonObject> in = lines.stream().filter(l -> strings(g, "salePageIds").contains(str(l, "salePageId"))).toList();
            for (JsonObject l : in) {
                JsonObject p = c.find("salePages", "id", str(l, "salePageId")), skus = p.getAsJsonObject("skus");
                String sku = l.has("skuId") ? str(l, "skuId") : skus.keySet().iterator().next();
                rows.add(obj("group", g, "isShowGroupTitle", l == in.get(0), "salePage", with(pick(p, "salePageId:id", "saleProductTitle:title"), "skuId", sku,
                        "salePageImageUrl", SaleEndpoints.pic(p), "qty", l.get("qty"), "maxQty", skus.get(sku), "price", Math.round(dbl(l, "qty") * dbl(p, "price") * dbl(g, "rate")))));
            }
        }
        return rows;
    }

    private static JsonObject item(Call c, JsonObject i) {
        JsonObject p = c.find("salePages", "id", str(i, "salePageId"));
        JsonObject names = i.has("skuTitles") ? i.getAsJsonObject("skuTitles") : new JsonObject();
        List<JsonObject> options = p.getAsJsonObject("skus").keySet().stream().map(k -> obj("id", p.get("id"), "optionId", k,
                "title", names.has(k) ? names.get(k) : p.get("title"), "requiresConfirmation", flag(i, "restricted"), "options", List.of())).toList();
        return with(pick(options.get(0), "id", "optionId", "requiresConfirmation"), "title", p.get("title"), "options", options);
    }
}
