// Stands in for the shop's server: the GraphQL backend-for-frontend (FavoriteList, Android_smartTagData) with persisted queries.
package shopserver;

import com.google.gson.JsonObject;
import java.util.*;

final class GraphQlEndpoint extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("POST", "graphql", this::answer);
    }

    private Object answer(Call c) {
        JsonObject known = state(c, "persistedQueries"), extensions = c.body.has("extensions") ? c.body.getAsJsonObject("extensions") : null;
        String hash = extensions == null || !extensions.has("persistedQuery") ? null : str(extensions.getAsJsonObject("persistedQuery"), "sha256Hash");
        if (hash != null && str(c.body, "query") != null) known.add(hash, c.body.get("query"));
        if (str(c.body, "query") == null && !known.has(String.valueOf(hash))) return errors("PersistedQueryNotFound");
        JsonObject vars = c.body.has("variables") ? c.body.getAsJsonObject("variables") : new JsonObject();
        return switch (String.valueOf(str(c.body, "operationName"))) {
            case "FavoriteList" -> obj("data", obj("favorite", strings(c.member(), "favorites").stream()
                    .map(id -> c.find("salePages", "id", id)).filter(Objects::nonNull)
                    .map(p -> with(pick(p, "salePageId:id", "title", "price", "suggestPrice"), "__typename", "Favorite", "picUrl", SaleEndpoints.pic(p),
                            "priceDisplayType", "Price", "pairsPrice", 0, "sellingQty", SaleEndpoints.sellingQty(p))).toList()));
            case "Android_smartTagData" -> obj("data", smartTag(c, vars));
            default -> errors("Unknown operation " + str(c.body, "operationName"));
        };
    }

    private static JsonObject errors(String message) {
        return obj("errors", List.of(obj("message", message)));
    }

    /** Category: its sale pages; SalePage: the others of its category; Search: those whose title or tags hold the keyword. */
    private static JsonObject smartTag(Call c, JsonObject vars) {
        String type = String.valueOf(str(vars, "pageType")), key = String.valueOf(str(vars, "primaryKey"));
        JsonObject self = type.equals("SalePage") ? c.find("salePages", "id", key) : null;
        String categoryId = type.equals("Category") ? key : str(self, "categoryId");
        List<JsonObject> products = SaleEndpoints.salePages(c).filter(p -> type.equals("Search")
                ? (str(p, "title") + strings(p, "tags")).toLowerCase().contains(key.toLowerCase())
                : str(p, "categoryId").equals(categoryId) && p != self).sorted(SaleEndpoints.order(str(vars, "sort"))).toList();
        List<String> used = products.stream().flatMap(p -> strings(p, "tags").stream()).toList();
        List<JsonObject> tags = c.list("smartTags").stream()
                .map(t -> with(pick(t, "id", "name"), "__typename", "SmartTag", "textList", strings(t, "textList").stream().filter(used::contains).toList()))
                .filter(t -> !t.getAsJsonArray("textList").isEmpty()).toList();
        JsonObject paging = vars.has("paging") ? vars.getAsJsonObject("paging") : obj("offset", 0, "count", products.size());
        JsonObject info = !flag(vars, "isLoadProductInfo") ? null : obj("__typename", "ProductInfo",
                "paging", obj("__typename", "Paging", "totalCount", products.size()),
                "productList", page(products, (long) dbl(paging, "offset"), (long) dbl(paging, "count")).stream()
                        .map(p -> product(c, p, flag(vars, "includeSalePageGroup"))).toList());
        JsonObject category = c.find("categories", "id", categoryId);
        return obj("shopCategory", category == null ? null : with(pick(category, "id", "name:title"), "__typename", "ShopCategory"),
                "smartTag", obj("__typename", "SmartTagData", "page", obj("__typename", "SmartTagPage", "tags", tags, "productInfo", info)));
    }

    private static JsonObject product(Call c, JsonObject p, boolean withGroup) {
        List<JsonObject> group = SaleEndpoints.group(c, p);
        return with(pick(p, "salePageId:id", "title", "price"), "__typename", "SalePage", "picUrl", SaleEndpoints.pic(p),
                "displayTags", list(p, "tagGroups").stream().flatMap(g -> strings(g, "tags").stream()
                        .map(t -> obj("__typename", "DisplayTag", "group", g.get("group"), "text", t))).toList(),
                "promotionPrices", list(p, "promotions").stream().map(x -> with(pick(x, "price", "label"), "__typename", "PromotionPrice")).toList(),
                "salePageGroup", !withGroup || group.isEmpty() ? null : obj("__typename", "SalePageGroup", "groupCode", p.get("group"),
                        "items", group.stream().map(g -> with(pick(g, "salePageId:id", "title"), "__typename", "SalePageGroupItem")).toList()),
                "productCardAttribute", obj("__typename", "ProductCardAttribute", "isSoldOut", flag(p, "soldOut"), "isComingSoon", flag(p, "comingSoon")));
    }
}
