// Stands in for the shop's server: PX categories, brand sale pages, pickup stores, cart and checkout calls.
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

final class SaleEndpoints extends Endpoints {

    private static final String[] PX_SORTS = {"Newest", "BestSelling", "PriceAsc", "PriceDesc"};

    @Override
    void register(ShopServer s) {
        s.route("GET", "api/salepage/categories", c -> c.data().get("categories"));
        s.route("GET", "api/salepage/category", c -> salePages(c).filter(p -> str(p, "categoryId").equals(c.param("categoryId")))
                .sorted(order(PX_SORTS[Math.floorMod(c.integer("sort", 0), PX_SORTS.length)])).map(p -> obj(
                        "SalePageId", p.get("id"), "Title", p.get("title"), "PicUrl", pic(p), "Price", p.get("price"), "SuggestPrice", p.get("suggestPrice"),
                        "priceDisplayType", "Price", "IsSoldOut", flag(p, "soldOut"), "SellingStartDateTime", date(ms(p.get("listed"))),
                        "displayTags", tagGroups(p), "promotionPriceList", p.getAsJsonArray("promotions").asList().stream().map(e -> obj(
                                "PromotionId", e.getAsJsonObject().get("id"), "Price", e.getAsJsonObject().get("price"), "Label", e.getAsJsonObject().get("label"))).toList()))
                .toList());
        s.route("GET", "bff/brand/{brandId}/salepages", c -> {
            String discount = c.param("discount");
            String[] parts = discount == null ? new String[0] : discount.split("_", -1);
            double min = parts.length > 2 && !parts[2].isBlank() ? Double.parseDouble(parts[2]) : 0;
            return page(salePages(c).filter(p -> str(p, "brandId").equals(c.param("brandId")))
                    .filter(p -> c.param("categoryId") == null || str(p, "categoryId").equals(c.param("categoryId")))
                    .filter(p -> discount == null || !p.getAsJsonArray("promotions").isEmpty() && dbl(p, "price") >= min)
                    .sorted(order(c.param("order"))).map(p -> card(c, p)).toList(), c.num("offset", 0), c.num("count", 40));
        });
        s.route("GET", "api/retailstore/pickup/search", c -> {
            String keyword = String.valueOf(c.param("keyword") == null ? "" : c.param("keyword")).toLowerCase();
            JsonObject m = c.member();
            return list(c.data(), "locations").stream().filter(l -> flag(l, "pickup") && Stream.of("name", "address", "city", "area")
                    .anyMatch(k -> str(l, k).toLowerCase().contains(keyword))).map(l -> obj("storeId", l.get("id"), "storeName", l.get("name"),
                    "address", l.get("address"), "distance", m == null ? 0 : km(dbl(m, "lat"), dbl(m, "lng"), dbl(l, "lat"), dbl(l, "lng")),
                    "isSelected", m != null && str(l, "id").equals(str(m, "pickupStoreId")))).sorted(by("distance")).toList();
        });
        s.route("GET", "api/px/pxpayplus/upgrade-status", c -> ok(obj("isUpgradeToPXPayPlus", c.member() != null && flag(c.member(), "pxPayPlus"))));
        s.route("POST", "api/shoppingcart/pay-process", this::payProcess);
        s.route("GET", "api/shoppingcart/statistics", c -> {
            JsonObject stats = c.data().getAsJsonObject("shop").getAsJsonObject("payStatistics");
            double all = stats.entrySet().stream().mapToDouble(e -> e.getValue().getAsDouble()).sum();
            return stats.has(c.param("type")) ? obj("returnCode", "API0001", "value", Math.round(100 * dbl(stats, c.param("type")) / all) + "%")
                    : error("API0002", "No statistics for " + c.param("type"));
        });
        s.route("POST", "webapi/salepage/selling-qty", c -> {
            List<JsonObject> qty = new ArrayList<>();
            for (String sku : str(c.body.getAsJsonObject(), "skuIds").split(",")) {
                JsonObject page = salePages(c).filter(p -> p.getAsJsonObject("skus").has(sku.trim())).findFirst().orElse(null);
                qty.add(obj("skuId", Long.parseLong(sku.trim()), "salePageId", page == null ? null : page.get("id"),
                        "sellingQty", page == null ? 0 : page.getAsJsonObject("skus").get(sku.trim()).getAsInt()));
            }
            return ok(qty);
        });
        s.route("GET", "webapi/shoppingcart/item-count", c -> {
            JsonObject cart = find(c.data(), "carts", "id", c.param("cartId"));
            return cart == null ? error("API0002", "No such cart")
                    : ok(obj("cartId", cart.get("id"), "count", items(cart).mapToInt(i -> i.get("qty").getAsInt()).sum()));
        });
        s.route("GET", "webapi/shoppingcart/product-qty", c -> {
            JsonObject cart = c.member() == null ? null : find(c.data(), "carts", "id", str(c.member(), "cartId"));
            return ok(obj("productId", c.num("productId", 0), "qty", cart == null ? 0 : items(cart)
                    .filter(i -> str(i, "salePageId").equals(c.param("productId"))).mapToInt(i -> i.get("qty").getAsInt()).sum()));
        });
        s.route("GET", "webapi/invoice/carrier-code", c -> {
            JsonObject carriers = c.member() == null ? new JsonObject() : c.member().getAsJsonObject("carriers");
            return carriers.has(c.param("carrierId")) ? ok(obj("carrierId", c.num("carrierId", 0), "carrierCode", carriers.get(c.param("carrierId"))))
                    : error("API0002", "No carrier of this kind is saved");
        });
    }

    private Object payProcess(Call c) {
        JsonObject request = c.body.getAsJsonObject(), cart = find(c.data(), "carts", "id", str(request, "cartId"));
        JsonObject checkout = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        if (cart == null || items(cart).findAny().isEmpty()) return error("API0002", "Your cart is empty");
        if (!Objects.equals(c.memberId, str(cart, "memberId"))) return error("API0002", "This cart belongs to another member");
        if (flag(checkout, "overweight")) return error("API0002", "Your cart is over the delivery weight limit");
        double total = items(cart).mapToDouble(i -> i.get("qty").getAsInt() * dbl(find(c.data(), "salePages", "id", str(i, "salePageId")), "price")).sum();
        JsonObject answer = error("API0001", "");
        answer.addProperty("paymentUrl", c.server.baseUrl() + "pay/" + str(cart, "id") + "?amount=" + Math.round(total));
        return answer;
    }

    static Stream<JsonObject> salePages(Call c) {
        return list(c.data(), "salePages").stream();
    }

    static Comparator<JsonObject> order(String sort) {
        return switch (String.valueOf(sort)) {
            case "Newest" -> Comparator.comparingLong((JsonObject p) -> ms(p.get("listed"))).reversed();
            case "BestSelling", "Sales" -> by("sold").reversed();
            case "Price", "PriceAsc" -> by("price");
            case "PriceDesc" -> by("price").reversed();
            default -> by("id");
        };
    }

    static String pic(JsonObject p) {
        return "//img.torlanix.test/salepage/" + str(p, "id") + ".jpg";
    }

    /** The sale pages sold together with p (its group), p included; none when p has no group. */
    static List<JsonObject> group(Call c, JsonObject p) {
        return salePages(c).filter(o -> !str(p, "group").isEmpty() && str(p, "group").equals(str(o, "group"))).toList();
    }

    static int sellingQty(JsonObject p) {
        return p.getAsJsonObject("skus").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum();
    }

    private static List<JsonObject> tagGroups(JsonObject p) {
        return p.getAsJsonArray("displayTags").asList().stream().map(e -> str(e.getAsJsonObject(), "group")).distinct()
                .map(g -> obj("group", g, "tags", p.getAsJsonArray("displayTags").asList().stream()
                        .filter(e -> g.equals(str(e.getAsJsonObject(), "group"))).map(e -> str(e.getAsJsonObject(), "text")).toList())).toList();
    }

    private static JsonObject card(Call c, JsonObject p) {
        return obj("key", p.get("id"), "title", p.get("title"), "imgUrl", pic(p), "multiplePicUrls", List.of(pic(p)), "price", p.get("price"),
                "suggestPrice", p.get("suggestPrice"), "priceDisplayType", "Price", "displayTags", tagGroups(p), "isSoldOut", flag(p, "soldOut"),
                "isComingSoon", flag(p, "comingSoon"), "sellingStartDateTime", obj("millis", ms(p.get("listed"))),
                "soldOutActionType", flag(p, "soldOut") ? "RESTOCK_NOTIFICATION" : "OUT_OF_STOCK", "sellingQty", sellingQty(p),
                "salePageGroup", obj("groupCode", p.get("group"), "salePageIds", group(c, p).stream().map(g -> g.get("id")).toList()),
                "pricePromotion", p.getAsJsonArray("promotions").asList().stream().map(e -> obj("promotionId", e.getAsJsonObject().get("id"),
                        "price", e.getAsJsonObject().get("price"), "label", e.getAsJsonObject().get("label"))).toList());
    }

    private static Stream<JsonObject> items(JsonObject cart) {
        return cart.getAsJsonArray("items").asList().stream().map(e -> e.getAsJsonObject());
    }
}
