// Stands in for the shop's server: the GraphQL backend-for-frontend (FavoriteList, Android_smartTagData) with persisted queries.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Objects;

final class GraphQlEndpoint extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("POST", "graphql", this::answer);
    }

    private Object answer(Call c) {
        JsonObject request = c.body.getAsJsonObject(), known = state(c, "persistedQueries");
        JsonElement persisted = request.has("extensions") ? request.getAsJsonObject("extensions").get("persistedQuery") : null;
        String hash = persisted == null ? null : str(persisted.getAsJsonObject(), "sha256Hash");
        String query = str(request, "query") != null ? str(request, "query") : str(known, String.valueOf(hash));
        if (query == null) return errors("PersistedQueryNotFound");
        if (hash != null) known.addProperty(hash, query);
        JsonObject vars = request.has("variables") && request.get("variables").isJsonObject() ? request.getAsJsonObject("variables") : new JsonObject();
        return switch (String.valueOf(str(request, "operationName"))) {
            case "FavoriteList" -> obj("data", obj("favorite", strings(c.member(), "favorites").stream()
                    .map(id -> find(c.data(), "salePages", "id", id)).filter(Objects::nonNull).map(p -> obj("__typename", "Favorite",
                            "salePageId", p.get("id"), "title", p.get("title"), "picUrl", SaleEndpoints.pic(p), "price", p.get("price"),
                            "suggestPrice", p.get("suggestPrice"), "priceDisplayType", "Price", "pairsPrice", 0, "sellingQty", SaleEndpoints.sellingQty(p)))
                    .toList()));
            case "Android_smartTagData" -> obj("data", smartTag(c, vars));
            default -> errors("Unknown operation " + str(request, "operationName"));
        };
    }

    private static JsonObject errors(String message) {
        return obj("errors", List.of(obj("message", message)));
    }

    /** Category: its sale pages; SalePage: the others of its category; Search: titles or tags with the keyword. */
    private JsonObject smartTag(Call c, JsonObject vars) {
        String type = String.valueOf(str(vars, "pageType")), key = String.valueOf(str(vars, "primaryKey"));
        JsonObject self = type.equals("SalePage") ? find(c.data(), "salePages", "id", key) : null;
        String categoryId = type.equals("Category") ? key : str(self, "categoryId");
        List<JsonObject> products = SaleEndpoints.salePages(c).filter(p -> switch (type) {
            case "Category", "SalePage" -> str(p, "categoryId").equals(categoryId) && p != self;
            case "Search" -> (str(p, "title") + " " + strings(p, "tags")).toLowerCase().contains(key.toLowerCase());
            default -> false;
        }).sorted(SaleEndpoints.order(str(vars, "sort"))).toList();
        List<String> used = products.stream().flatMap(p -> strings(p, "tags").stream()).toList();
        List<JsonObject> tags = list(c.data(), "smartTags").stream().map(t -> obj("__typename", "SmartTag", "id", t.get("id"), "name", t.get("name"),
                "textList", strings(t, "textList").stream().filter(used::contains).toList())).filter(t -> !t.getAsJsonArray("textList").isEmpty()).toList();
        JsonObject info = null;
        if (flag(vars, "isLoadProductInfo")) {
            JsonObject paging = vars.has("paging") && vars.get("paging").isJsonObject() ? vars.getAsJsonObject("paging") : obj("offset", 0, "count", products.size());
            info = obj("__typename", "ProductInfo", "paging", obj("__typename", "Paging", "totalCount", products.size()),
                    "productList", page(products, (long) dbl(paging, "offset"), (long) dbl(paging, "count")).stream()
                            .map(p -> product(c, p, flag(vars, "includeSalePageGroup"))).toList());
        }
        JsonObject category = categoryId == null ? null : find(c.data(), "categories", "id", categoryId);
        return obj("shopCategory", category == null ? null : obj("__typename", "ShopCategory", "id", category.get("id"), "name", category.get("title")),
                "smartTag", obj("__typename", "SmartTagData", "page", obj("__typename", "SmartTagPage", "tags", tags, "productInfo", info)));
    }

    private static JsonObject product(Call c, JsonObject p, boolean withGroup) {
        List<JsonObject> group = SaleEndpoints.group(c, p);
        return obj("__typename", "SalePage", "salePageId", p.get("id"), "title", p.get("title"), "price", p.get("price"), "picUrl", SaleEndpoints.pic(p),
                "displayTags", p.getAsJsonArray("displayTags").asList().stream().map(e -> obj("__typename", "DisplayTag",
                        "group", e.getAsJsonObject().get("group"), "text", e.getAsJsonObject().get("text"))).toList(),
                "promotionPrices", p.getAsJsonArray("promotions").asList().stream().map(e -> obj("__typename", "PromotionPrice",
                        "price", e.getAsJsonObject().get("price"), "label", e.getAsJsonObject().get("label"))).toList(),
                "salePageGroup", !withGroup || group.isEmpty() ? null : obj("__typename", "SalePageGroup", "groupCode", p.get("group"),
                        "items", group.stream().map(g -> obj("__typename", "SalePageGroupItem", "salePageId", g.get("id"), "title", g.get("title"))).toList()),
                "productCardAttribute", obj("__typename", "ProductCardAttribute", "isSoldOut", flag(p, "soldOut"), "isComingSoon", flag(p, "comingSoon")));
    }
}
