// Stands in for the shop's server: the coupon calls (list, filters, collect, member coupons, history, transfer, keys, points, store coupons).
package shopserver;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;

final class CouponEndpoints extends Endpoints {

    private static final Map<String, String> LEGACY_TYPES = Map.of("ECoupon", "Discount", "GiftECoupon", "Gift",
            "ShippingECoupon", "Shipping", "CustomECoupon", "ECouponCustom", "StoreECoupon", "Store");

    @Override
    void register(ShopServer s) {
        s.route("GET", "cdn/coupon/filter-settings", c -> ok(c.data().get("couponFilterSettings")));
        s.route("GET", "cdn/coupon/list", c -> {
            long from = c.num("priceFrom", 0), to = c.num("priceTo", 0), size = c.num("size", 50);
            return ok(obj("list", page(c.list("coupons").stream()
                    .filter(o -> !o.has("key") && end(o) > now() && matches(o, c.param("couponType"), c.param("channel")))
                    .filter(o -> dbl(o, "priceThreshold") >= from && (to == 0 || dbl(o, "priceThreshold") <= to))
                    .sorted(order(c.param("sort"), by("couponId")))
                    .map(o -> with(o.deepCopy(), "usingStartDateTime", date(start(o)), "usingEndDateTime", date(end(o)))).toList(),
                    (c.num("page", 1) - 1) * size, size)));
        });
        s.route("GET", "cdn/coupon/availability", c -> ok(matches(coupon(c, c.param("couponId")), c.param("couponType"), null)
                && refusal(c, coupon(c, c.param("couponId"))) == null));
        s.route("GET", "webapi/coupon/member-coupons", this::memberCoupons);
        s.route("GET", "webapi/coupon/history", c -> ok(c.list("couponHistory").stream().filter(h -> str(h, "memberId").equals(c.memberId)).map(h -> {
            JsonObject out = h.deepCopy();
            for (String k : List.of("usedDateTime", "expiredDateTime", "transferredDateTime")) if (h.has(k)) out.add(k, date(ms(h.get(k))));
            return out;
        }).toList()));
        s.route("GET", "webapi/coupon/transferred-ids", c -> ok(obj("couponIdList", copies(c).stream()
                .filter(o -> o.has("transferredTo") && (c.params("couponId").isEmpty() || c.params("couponId").contains(str(o, "couponId"))))
                .map(o -> o.get("couponId")).distinct().toList())));
        s.route("POST", "webapi/coupon/collect", c -> {
            JsonObject coupon = coupon(c, c.param("eCouponId"));
            if (coupon != null && (coupon.has("actType") || !str(coupon, "couponType").equals(LEGACY_TYPES.get(c.param("couponType")))))
                return fail("This coupon cannot be collected this way");
            return take(c, coupon, copy -> with(error("API0001", "Coupon collected"), "memberCouponSetupItem",
                    obj("eCouponSlaveId", copy.get("slaveId"), "usingStartDateTime", date(start(copy)))));
        });
        s.route("POST", "webapi/coupon/first-download/collect", c -> {
            JsonObject coupon = coupon(c, c.param("couponId"));
            if (coupon != null && !"FirstDownload".equals(str(coupon, "actType"))) return fail("Not a first-download coupon");
            JsonObject answer = take(c, coupon, copy -> ok(null)), taken = copies(c).stream()
                    .filter(o -> str(o, "couponId").equals(c.param("couponId"))).findFirst().orElse(null);
            JsonObject since = taken == null ? null : date(ms(taken.get("collectedDateTime")));
            return coupon == null ? answer : with(answer, "data", obj("firstDownloadDateTime", since == null ? date(start(coupon)) : since,
                    "startDateTime", date(start(coupon)), "endDateTime", date(end(coupon)), "takenDateTime", since));
        });
        s.route("POST", "webapi/coupon/transfer", this::transfer);
        s.route("POST", "webapi/coupon/exchange-key", c -> {
            JsonObject coupon = c.list("coupons").stream().filter(o -> String.valueOf(c.param("couponKey")).trim().equalsIgnoreCase(str(o, "key")))
                    .findFirst().orElse(null);
            return coupon == null ? fail("This coupon key is not valid") : take(c, coupon, copy -> error("API0001", str(coupon, "name") + " was added"));
        });
        s.route("POST", "webapi/coupon/point-exchange", c -> {
            JsonObject m = c.member();
            long cost = (long) dbl(coupon(c, c.param("couponId")), "points");
            if (cost == 0) return fail("This coupon cannot be exchanged for points");
            if (m != null && dbl(m, "points") < cost) return fail("Not enough points");
            return take(c, coupon(c, c.param("couponId")), copy -> {
                m.addProperty("points", (long) dbl(m, "points") - cost);
                return ok(null);
            });
        });
        s.route("GET", "webapi/coupon/point-exchange-list", c -> ok(c.list("coupons").stream()
                .filter(o -> o.has("points") && end(o) > now()).map(o -> pick(o, "couponId", "name", "point:points")).toList()));
        s.route("GET", "webapi/storecoupon/list-page", c -> obj("returnCode", "API0001", "page", obj("couponListPage",
                c.list("coupons").stream().filter(o -> isStore(o) && end(o) > now()).map(o -> storeItem(o, o)).toList())));
        s.route("GET", "webapi/storecoupon/my-list", c -> obj("returnCode", "API0001", "list", held(c).stream()
                .filter(o -> isStore(coupon(c, str(o, "couponId")))).map(o -> storeItem(coupon(c, str(o, "couponId")), o)).toList()));
    }

    /** Without pageLinkID: the member's coupons. With it, per listed coupon: the member's copy, or the copy they may collect now. */
    private Object memberCoupons(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject copy : c.params("pageLinkID").isEmpty() ? held(c) : List.<JsonObject>of()) {
            JsonObject coupon = coupon(c, str(copy, "couponId"));
            if (matches(coupon, c.param("couponType"), c.param("channel"))) out.add(copyOut(copy, coupon));
        }
        out.sort(order(c.param("sort"), by("slaveId")));
        for (String id : c.params("pageLinkID")) {
            JsonObject coupon = coupon(c, id), copy = held(c).stream().filter(o -> id.equals(str(o, "couponId"))).findFirst().orElse(null);
            if (!matches(coupon, c.param("couponType"), null)) continue;
            if (copy != null) out.add(copyOut(copy, coupon));
            else if (refusal(c, coupon) == null) out.add(copyOut(newCopy(c, coupon, 0), coupon));
        }
        for (JsonObject o : out) {
            JsonObject about = c.find("couponProducts", "couponId", str(o, "couponId"));
            with(o, "description", str(about, "description"), "isTransferEnabled", flag(about, "transferEnabled"), "isTransferable", dbl(o, "slaveId") > 0);
        }
        return ok(obj("list", page(out, c.num("startIndex", 0), c.num("count", out.size()))));
    }

    private Object transfer(Call c) {
        JsonObject copy = copies(c).stream().filter(o -> str(o, "slaveId").equals(c.param("transfereeId"))
                && str(o, "couponId").equals(c.param("couponId"))).findFirst().orElse(null);
        JsonObject to = c.list("members").stream().filter(m -> str(m, "phone").equals(c.param("securityCode"))
                && str(m, "country").equalsIgnoreCase(c.param("countryCode"))).findFirst().orElse(null);
        if (copy == null) return fail("This coupon is not in your wallet");
        if (copy.has("transferredTo")) return error("API0004", "This coupon has already been transferred");
        if (to == null) return error("API3702", "No member has this phone number");
        if (c.memberId.equals(str(to, "id"))) return fail("You cannot transfer a coupon to yourself");
        c.data().getAsJsonArray("memberCoupons").add(with(copy.deepCopy(), "slaveId", nextSlaveId(c), "memberId", to.get("id"), "receivedFrom", c.memberId));
        copy.add("transferredTo", to.get("id"));
        return error("API0001", "Coupon transferred to " + str(to, "name"));
    }

    private static JsonObject take(Call c, JsonObject coupon, Function<JsonObject, JsonObject> answer) {
        JsonObject refusal = c.member() == null ? fail("Please sign in first") : refusal(c, coupon);
        if (refusal != null) return refusal;
        JsonObject copy = newCopy(c, coupon, nextSlaveId(c));
        c.data().getAsJsonArray("memberCoupons").add(copy);
        return answer.apply(copy);
    }

    /** Why the member (anyone, when anonymous) cannot take the coupon now; null when they can. */
    private static JsonObject refusal(Call c, JsonObject coupon) {
        JsonObject m = c.member();
        if (coupon == null) return fail("No such coupon");
        if (start(coupon) > now()) return error("API0003", "This coupon opens on " + day(coupon.get("usingStartDateTime")));
        if (end(coupon) <= now()) return fail("This coupon has ended");
        if (m == null) return null;
        if (copies(c).stream().anyMatch(o -> str(o, "couponId").equals(str(coupon, "couponId"))))
            return error("API2001", "You have already collected this coupon");
        List<String> tiers = list(coupon, "memberTierList").stream().map(t -> str(t, "id")).toList();
        if (!tiers.isEmpty() && !tiers.contains(str(m, "tierId"))) return fail("This coupon is for other member tiers");
        List<String> groups = strings(coupon, "memberCollectionIdList");
        boolean inGroup = strings(m, "collectionIds").stream().anyMatch(g -> groups.stream().anyMatch(g::equalsIgnoreCase));
        return groups.isEmpty() || inGroup ? null : fail("This coupon is not offered to you");
    }

    private static JsonObject newCopy(Call c, JsonObject coupon, long slaveId) {
        boolean relative = "Relative".equals(str(coupon, "durationType"));
        long from = relative ? now() : start(coupon);
        return obj("slaveId", slaveId, "couponId", coupon.get("couponId"), "memberId", c.memberId, "usingStartDateTime", from,
                "usingEndDateTime", relative ? from + (long) dbl(coupon, "days") * DAY : end(coupon), "collectedDateTime", now());
    }

    private static long nextSlaveId(Call c) {
        return c.list("memberCoupons").stream().mapToLong(o -> o.get("slaveId").getAsLong()).max().orElse(9000) + 1;
    }

    private static JsonObject copyOut(JsonObject copy, JsonObject coupon) {
        return with(pick(coupon, "couponId", "couponType", "name"), "slaveId", copy.get("slaveId"),
                "usingStartDateTime", date(start(copy)), "usingEndDateTime", date(end(copy)));
    }

    private static JsonObject storeItem(JsonObject coupon, JsonObject dates) {
        return with(pick(coupon, "couponId", "title:name", "description"),
                "startDateTime", day(dates.get("usingStartDateTime")), "endDateTime", day(dates.get("usingEndDateTime")));
    }

    private static boolean isStore(JsonObject coupon) {
        return "Store".equals(str(coupon, "couponType"));
    }

    private static JsonObject coupon(Call c, String id) {
        return c.find("coupons", "couponId", id);
    }

    private static List<JsonObject> copies(Call c) {
        return c.list("memberCoupons").stream().filter(o -> str(o, "memberId").equals(c.memberId)).toList();
    }

    private static List<JsonObject> held(Call c) {
        return copies(c).stream().filter(o -> !o.has("transferredTo") && end(o) > now()).toList();
    }

    private static boolean matches(JsonObject coupon, String type, String channel) {
        String own = Objects.requireNonNullElse(str(coupon, "channel"), "All");
        return coupon != null && (type == null || type.equals(str(coupon, "couponType")))
                && (channel == null || channel.equals("All") || own.equals("All") || own.equals(channel));
    }

    private static Comparator<JsonObject> order(String sort, Comparator<JsonObject> byDefault) {
        Comparator<JsonObject> byEnd = Comparator.comparingLong(o -> end(o));
        return "UsingCloseToFar".equals(sort) ? byEnd : byDefault;
    }
}
