// Stands in for the shop's server: PX categories and shop tabs, brand sale pages, search keywords, pickup stores, cart and checkout calls.
package shopserver;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.stream.Stream;

final class SaleEndpoints extends Endpoints {

    private static final String[] PX_SORTS = {"Newest", "BestSelling", "PriceAsc", "PriceDesc"};

    @Override
    void register(ShopServer s) {
        s.route("GET", "api/salepage/categories", c -> c.data().get("categories"));
        s.route("GET", "api/px/shop/tabs", c -> c.data().get("pxShopTabs"));
        s.route("GET", "api/salepage/category", c -> salePages(c).filter(p -> str(p, "categoryId").equals(c.param("categoryId")))
                .sorted(order(PX_SORTS[Math.floorMod(c.num("sort", 0), 4)]))
                .map(p -> with(pick(p, "SalePageId:id", "Title:title", "Price:price", "SuggestPrice:suggestPrice", "IsSoldOut:soldOut", "displayTags:tagGroups"),
                        "PicUrl", pic(p), "SellingStartDateTime", date(ms(p.get("listed"))),
                        "promotionPriceList", list(p, "promotions").stream().map(x -> pick(x, "PromotionId:id", "Price:price", "Label:label")).toList())).toList());
        s.route("GET", "bff/brand/{brandId}/salepages", c -> {
            String[] discount = c.param("discount") == null ? null : c.param("discount").split("_", -1);
            double min = discount != null && discount.length > 2 && !discount[2].isBlank() ? Double.parseDouble(discount[2]) : 0;
            return page(salePages(c).filter(p -> str(p, "brandId").equals(c.param("brandId")))
                    .filter(p -> c.param("categoryId") == null || str(p, "categoryId").equals(c.param("categoryId")))
                    .filter(p -> discount == null || !list(p, "promotions").isEmpty() && dbl(p, "price") >= min)
                    .sorted(order(c.param("order"))).map(p -> card(c, p)).toList(), c.num("offset", 0), c.num("count", 40));
        });
        s.route("GET", "webapi/search/hot-keywords", c -> ok(obj("keywords", c.data().get("hotKeywords"))));
        s.route("GET", "webapi/search/suggestions", c -> {
            String typed = String.valueOf(c.param("keyword")).toLowerCase();
            return ok(obj("keywords", salePages(c).map(p -> str(p, "title")).filter(t -> t.toLowerCase().contains(typed)).toList(),
                    "partNumbers", salePages(c).flatMap(p -> p.getAsJsonObject("skus").keySet().stream()).filter(k -> k.startsWith(typed)).toList()));
        });
        s.route("GET", "bff/coupon/{couponId}/salepages", c -> salePages(c).filter(p -> strings(c.find("couponProducts", "couponId", c.param("couponId")),
                "salePageIds").contains(str(p, "id"))).map(p -> card(c, p)).toList());
        s.route("GET", "api/retailstore/pickup/search", SaleEndpoints::stores);
        s.route("GET", "api/retailstore/list", c -> obj("returnCode", "API0001", "stores", stores(c),
                "hasNotice", c.list("locations").stream().anyMatch(l -> !flag(l, "pickup"))));
        s.route("GET", "api/px/pxpayplus/upgrade-status", c -> ok(obj("isUpgradeToPXPayPlus", flag(c.member(), "pxPayPlus"))));
        s.route("POST", "api/shoppingcart/pay-process", c -> {
            JsonObject cart = c.find("carts", "id", str(c.body, "cartId"));
            if (cart == null || !str(cart, "memberId").equals(c.memberId)) return fail("No such cart for this member");
            JsonObject data = c.body.has("data") ? c.body.getAsJsonObject("data") : new JsonObject();
            if (flag(data, "overweight") && list(data, "freeGiftPromotionList").stream().allMatch(p -> list(p, "freeGiftList").isEmpty()))
                return fail("Your cart is over the delivery weight limit");
            double total = dbl(cart(c).getAsJsonObject("data"), "totalPrice");
            return obj("returnCode", "API0001", "paymentUrl", c.server.baseUrl() + "pay/" + str(cart, "id") + "?amount=" + Math.round(total));
        });
        s.route("GET", "api/shoppingcart/cart", SaleEndpoints::cart);
        s.route("GET", "api/shoppingcart/statistics", c -> {
            JsonObject stats = c.data().getAsJsonObject("shop").getAsJsonObject("payStatistics");
            double all = stats.keySet().stream().mapToDouble(k -> dbl(stats, k)).sum();
            return stats.has(c.param("type")) ? obj("returnCode", "API0001", "value", Math.round(100 * dbl(stats, c.param("type")) / all) + "%")
                    : fail("No statistics for " + c.param("type"));
        });
        s.route("POST", "webapi/salepage/selling-qty", c -> ok(Arrays.stream(String.valueOf(str(c.body, "skuIds")).split(",")).map(String::trim).map(sku -> obj(
                "skuId", sku, "sellingQty", salePages(c).mapToInt(p -> (int) dbl(p.getAsJsonObject("skus"), sku)).sum())).toList()));
        s.route("GET", "webapi/shoppingcart/item-count", c -> {
            JsonObject cart = c.find("carts", "id", c.param("cartId"));
            return cart == null ? fail("No such cart") : ok(obj("count", list(cart, "items").stream().mapToInt(i -> i.get("qty").getAsInt()).sum()));
        });
        s.route("GET", "webapi/shoppingcart/product-qty", c -> {
            JsonObject cart = c.find("carts", "memberId", c.memberId);
            return ok(obj("qty", cart == null ? 0 : list(cart, "items").stream().filter(i -> str(i, "salePageId").equals(c.param("productId")))
                    .mapToInt(i -> i.get("qty").getAsInt()).sum()));
        });
        s.route("GET", "webapi/invoice/carrier-code", c -> {
            String code = c.member() == null ? null : str(c.member().getAsJsonObject("carriers"), c.param("carrierId"));
            return code == null ? fail("No carrier of this kind is saved") : ok(obj("carrierCode", code));
        });
    }

    /** Pickup stores whose name or address (searchType Area: area) holds the keyword, nearest the member first. */
    static List<JsonObject> stores(Call c) {
        String keyword = Objects.requireNonNullElse(c.param("keyword"), "").toLowerCase();
        JsonObject m = c.member();
        return c.list("locations").stream().filter(l -> flag(l, "pickup") && ("Area".equals(c.param("searchType")) ? str(l, "area")
                        : str(l, "name") + str(l, "address")).toLowerCase().contains(keyword))
                .map(l -> obj("storeId", l.get("id"), "storeName", l.get("name"), "address", l.get("address"),
                        "distance", m == null ? 0 : km(dbl(m, "lat"), dbl(m, "lng"), dbl(l, "lat"), dbl(l, "lng")),
                        "isSelected", m != null && str(l, "id").equals(str(m, "pickupStoreId")))).sorted(by("distance")).toList();
    }

    /** The member's cart: rows by kind, reach-qty items, overweight and free gifts, and the total. */
    static JsonObject cart(Call c) {
        JsonObject cart = c.find("carts", "memberId", c.memberId), data = c.data().getAsJsonObject("checkout").deepCopy();
        if (cart == null) return fail(c.member() == null ? "Please sign in first" : "No cart for this member");
        if (c.param("couponId") != null) with(cart, "chosen", c.params("couponId"));
        double off = list(data, "couponList").stream().filter(x -> flag(with(x, "selected", strings(cart, "chosen").contains(str(x, "id"))), "selected"))
                .mapToDouble(x -> dbl(x, "amount")).sum();
        List<JsonObject> rows = list(cart, "items").stream().map(i -> with(pick(c.find("salePages", "id", str(i, "salePageId")), "SalePageId:id", "Title:title", "Price:price"),
                "Qty", i.get("qty"), "SkuTitle", i.get("sku"), "Kind", i.get("kind"), "SaleProductShippingTypeDef", i.get("shipping"))).toList();
        JsonObject delivery = find(data.getAsJsonObject("selectedCheckoutShippingTypeGroup"), "deliveryTypeList", "IsSelected", true);
        return obj("returnCode", "API0001", "shopId", c.data().getAsJsonObject("shop").get("id"), "cartId", cart.get("id"), "data", with(data,
                "salePageList", rows, "totalPrice", rows.stream().mapToDouble(r -> dbl(r, "Price") * dbl(r, "Qty")).sum() - off,
                "overweight", dbl(cart, "weight") > dbl(delivery, "WeightLimit"),
                "freeGiftPromotionList", List.of(obj("freeGiftList", rows.stream().filter(r -> "Gift".equals(str(r, "Kind"))).map(r -> pick(r, "title:Title")).toList())),
                "reachQtyList", rows.stream().filter(r -> !list(c.find("salePages", "id", str(r, "SalePageId")), "promotions").isEmpty())
                        .map(r -> obj("salePageId", r.get("SalePageId"), "picUrl", pic(obj("id", r.get("SalePageId"))), "qty", r.get("Qty"))).toList()));
    }

    static Stream<JsonObject> salePages(Call c) {
        return c.list("salePages").stream();
    }

    static Comparator<JsonObject> order(String sort) {
        return switch (String.valueOf(sort)) {
            case "Newest" -> Comparator.comparingLong((JsonObject p) -> ms(p.get("listed"))).reversed();
            case "BestSelling" -> by("sold").reversed();
            case "Price", "PriceAsc" -> by("price");
            case "PriceDesc" -> by("price").reversed();
            default -> by("id");
        };
    }

    static String pic(JsonObject p) {
        return "//img.torlanix.test/salepage/" + str(p, "id") + ".jpg";
    }

    static int sellingQty(JsonObject p) {
        return p.getAsJsonObject("skus").keySet().stream().mapToInt(k -> (int) dbl(p.getAsJsonObject("skus"), k)).sum();
    }

    static List<JsonObject> group(Call c, JsonObject p) {
        return salePages(c).filter(o -> p.has("group") && str(p, "group").equals(str(o, "group"))).toList();
    }

    private static JsonObject card(Call c, JsonObject p) {
        return with(pick(p, "key:id", "title", "price", "suggestPrice", "isSoldOut:soldOut", "isComingSoon:comingSoon", "displayTags:tagGroups"),
                "imgUrl", pic(p), "sellingStartDateTime", obj("millis", ms(p.get("listed"))), "sellingQty", sellingQty(p),
                "soldOutActionType", flag(p, "soldOut") ? "RESTOCK_NOTIFICATION" : "OUT_OF_STOCK",
                "salePageGroup", obj("groupCode", p.get("group"), "salePageIds", group(c, p).stream().map(g -> g.get("id")).toList()),
                "pricePromotion", list(p, "promotions").stream().map(x -> pick(x, "promotionId:id", "price", "label")).toList());
    }
}
