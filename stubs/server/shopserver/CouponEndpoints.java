// Stands in for the shop's server: the coupon calls (list, filters, collect, member coupons, transfer, keys, points, store coupons).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

final class CouponEndpoints extends Endpoints {

    private static final Map<String, String> LEGACY_TYPES = Map.of("ECoupon", "Discount", "GiftECoupon", "Gift",
            "ShippingECoupon", "Shipping", "CustomECoupon", "ECouponCustom", "StoreECoupon", "Store");

    @Override
    void register(ShopServer s) {
        s.route("GET", "cdn/coupon/filter-settings", c -> ok(c.data().get("couponFilterSettings")));
        s.route("GET", "cdn/coupon/list", this::couponList);
        s.route("GET", "cdn/coupon/availability", c -> {
            JsonObject coupon = coupon(c, c.param("couponId"));
            return ok(coupon != null && matches(coupon, c.param("couponType"), null) && refusal(c, coupon) == null);
        });
        s.route("GET", "webapi/coupon/member-coupons", this::memberCoupons);
        s.route("GET", "webapi/coupon/transferred-ids", c -> ok(obj("couponIdList", copies(c).stream()
                .filter(o -> o.has("transferredTo") && (c.params("couponId").isEmpty() || c.params("couponId").contains(str(o, "couponId"))))
                .map(o -> o.get("couponId").getAsLong()).distinct().toList())));
        s.route("POST", "webapi/coupon/collect", this::collect);
        s.route("POST", "webapi/coupon/first-download/collect", this::collectFirstDownload);
        s.route("POST", "webapi/coupon/transfer", this::transfer);
        s.route("POST", "webapi/coupon/exchange-key", c -> {
            String key = String.valueOf(c.param("couponKey")).trim();
            JsonObject coupon = list(c.data(), "coupons").stream().filter(o -> key.equalsIgnoreCase(str(o, "key"))).findFirst().orElse(null);
            return coupon == null ? error("API0002", "This coupon key is not valid")
                    : take(c, coupon, copy -> error("API0001", str(coupon, "name") + " was added to your coupons"));
        });
        s.route("POST", "webapi/coupon/point-exchange", this::pointExchange);
        s.route("GET", "webapi/storecoupon/list-page", c -> {
            JsonObject answer = error("API0001", "");
            answer.add("page", obj("couponListPage", list(c.data(), "coupons").stream()
                    .filter(o -> "Store".equals(str(o, "couponType")) && ms(o.get("usingEndDateTime")) > now()).map(o -> storeItem(o, o)).toList()));
            return answer;
        });
        s.route("GET", "webapi/storecoupon/my-list", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject copy : held(c)) {
                JsonObject coupon = coupon(c, str(copy, "couponId"));
                if ("Store".equals(str(coupon, "couponType"))) mine.add(storeItem(coupon, copy));
            }
            JsonObject answer = error("API0001", "");
            answer.add("list", ShopServer.GSON.toJsonTree(mine));
            return answer;
        });
    }

    private Object couponList(Call c) {
        String type = c.param("couponType"), channel = c.param("channel");
        long from = c.num("priceFrom", 0), to = c.num("priceTo", 0), size = c.num("size", 50);
        List<JsonObject> coupons = list(c.data(), "coupons").stream()
                .filter(o -> !o.has("key") && ms(o.get("usingEndDateTime")) > now() && matches(o, type, channel))
                .filter(o -> dbl(o, "priceThreshold") >= from && (to == 0 || dbl(o, "priceThreshold") <= to))
                .sorted(order(c.param("sort"), by("sort").thenComparing(by("couponId"))))
                .map(o -> {
                    JsonObject out = o.deepCopy();
                    out.add("usingStartDateTime", date(ms(o.get("usingStartDateTime"))));
                    out.add("usingEndDateTime", date(ms(o.get("usingEndDateTime"))));
                    return out;
                }).toList();
        return ok(obj("list", page(coupons, (c.num("page", 1) - 1) * size, size)));
    }

    /** Without pageLinkID: the member's coupons. With it: per listed coupon, the member's copy, or the copy they could collect now. */
    private Object memberCoupons(Call c) {
        String type = c.param("couponType"), channel = c.param("channel");
        List<JsonObject> out = new ArrayList<>();
        if (c.params("pageLinkID").isEmpty()) {
            for (JsonObject copy : held(c)) {
                JsonObject coupon = coupon(c, str(copy, "couponId"));
                if (matches(coupon, type, channel)) out.add(copyOut(copy, coupon));
            }
            out.sort(order(c.param("sort"), by("slaveId")));
        } else {
            for (String id : c.params("pageLinkID")) {
                JsonObject coupon = coupon(c, id);
                JsonObject copy = held(c).stream().filter(o -> id.equals(str(o, "couponId"))).findFirst().orElse(null);
                if (coupon == null || !matches(coupon, type, null)) continue;
                if (copy != null) out.add(copyOut(copy, coupon));
                else if (refusal(c, coupon) == null) out.add(copyOut(newCopy(c, coupon, 0), coupon));
            }
        }
        return ok(obj("list", page(out, c.num("startIndex", 0), c.num("count", out.size()))));
    }

    private Object collect(Call c) {
        JsonObject coupon = coupon(c, c.param("eCouponId"));
        if (coupon != null && (!str(coupon, "couponType").equals(LEGACY_TYPES.get(c.param("couponType"))) || coupon.has("actType")))
            return error("API0002", "This coupon cannot be collected this way");
        return take(c, coupon, copy -> {
            JsonObject answer = error("API0001", "Coupon collected");
            answer.add("memberCouponSetupItem", obj("eCouponSlaveId", copy.get("slaveId"), "usingStartDateTime", date(ms(copy.get("usingStartDateTime")))));
            return answer;
        });
    }

    private Object collectFirstDownload(Call c) {
        JsonObject coupon = coupon(c, c.param("couponId"));
        if (coupon != null && !"FirstDownload".equals(str(coupon, "actType"))) return error("API0002", "Not a first-download coupon");
        JsonObject taken = copies(c).stream().filter(o -> Objects.equals(c.param("couponId"), str(o, "couponId"))).findFirst().orElse(null);
        JsonObject answer = take(c, coupon, copy -> ok(firstDownloadDates(coupon, copy)));
        if (coupon != null && !answer.has("data")) answer.add("data", firstDownloadDates(coupon, taken));
        return answer;
    }

    private static JsonObject firstDownloadDates(JsonObject coupon, JsonObject copy) {
        long start = ms(coupon.get("usingStartDateTime"));
        JsonObject taken = copy == null ? null : date(ms(copy.get("collectedDateTime")));
        return obj("firstDownloadDateTime", taken == null ? date(start) : taken, "startDateTime", date(start),
                "endDateTime", date(ms(coupon.get("usingEndDateTime"))), "takenDateTime", taken);
    }

    private Object transfer(Call c) {
        JsonObject copy = copies(c).stream().filter(o -> Objects.equals(c.param("transfereeId"), str(o, "slaveId"))
                && Objects.equals(c.param("couponId"), str(o, "couponId"))).findFirst().orElse(null);
        if (copy == null) return error("API0002", "This coupon is not in your wallet");
        if (copy.has("transferredTo")) return error("API0004", "This coupon has already been transferred");
        JsonObject to = list(c.data(), "members").stream().filter(m -> str(m, "phone").equals(c.param("securityCode"))
                && str(m, "country").equalsIgnoreCase(String.valueOf(c.param("countryCode")))).findFirst().orElse(null);
        if (to == null) return error("API3702", "No member has this phone number");
        if (c.memberId.equals(str(to, "id"))) return error("API0002", "You cannot transfer a coupon to yourself");
        copy.addProperty("transferredTo", str(to, "id"));
        copy.addProperty("transferredDateTime", now());
        JsonObject received = copy.deepCopy();
        received.remove("transferredTo");
        received.addProperty("slaveId", nextSlaveId(c));
        received.addProperty("memberId", str(to, "id"));
        received.addProperty("receivedFrom", c.memberId);
        c.data().getAsJsonArray("memberCoupons").add(received);
        return error("API0001", "Coupon transferred to " + str(to, "name"));
    }

    private Object pointExchange(Call c) {
        JsonObject coupon = coupon(c, c.param("couponId")), m = c.member();
        long cost = coupon == null ? 0 : (long) dbl(coupon, "points");
        if (cost == 0) return error("API0002", "This coupon cannot be exchanged for points");
        if (m != null && dbl(m, "points") < cost) return error("API0002", "Not enough points");
        return take(c, coupon, copy -> {
            m.addProperty("points", (long) dbl(m, "points") - cost);
            return ok(obj("points", m.get("points"), "exchangeType", c.param("exchangeType")));
        });
    }

    /** Gives the member a copy of the coupon and answers with answer(copy), or answers why not. */
    private static JsonObject take(Call c, JsonObject coupon, Function<JsonObject, JsonObject> answer) {
        if (c.member() == null) return error("API0002", "Please sign in first");
        JsonObject refusal = refusal(c, coupon);
        if (refusal != null) return refusal;
        JsonObject copy = newCopy(c, coupon, nextSlaveId(c));
        c.data().getAsJsonArray("memberCoupons").add(copy);
        return answer.apply(copy);
    }

    /** Why the member (anyone, when anonymous) cannot take the coupon now; null when they can. */
    private static JsonObject refusal(Call c, JsonObject coupon) {
        if (coupon == null) return error("API0002", "No such coupon");
        if (ms(coupon.get("usingStartDateTime")) > now()) return error("API0003", "This coupon opens on " + day(coupon.get("usingStartDateTime")));
        if (ms(coupon.get("usingEndDateTime")) <= now()) return error("API0002", "This coupon has ended");
        JsonObject m = c.member();
        if (m == null) return null;
        if (copies(c).stream().anyMatch(o -> str(coupon, "couponId").equals(str(o, "couponId"))))
            return error("API2001", "You have already collected this coupon");
        List<String> tiers = coupon.has("memberTierList") ? coupon.getAsJsonArray("memberTierList").asList().stream()
                .map(t -> str(t.getAsJsonObject(), "id")).toList() : List.of();
        if (!tiers.isEmpty() && !tiers.contains(str(m, "tierId"))) return error("API0002", "This coupon is for other member tiers");
        List<String> groups = strings(coupon, "memberCollectionIdList");
        if (!groups.isEmpty() && strings(m, "collectionIds").stream().noneMatch(g -> groups.stream().anyMatch(g::equalsIgnoreCase)))
            return error("API0002", "This coupon is not offered to you");
        return null;
    }

    private static JsonObject newCopy(Call c, JsonObject coupon, long slaveId) {
        boolean relative = "Relative".equals(str(coupon, "durationType"));
        long start = relative ? now() : ms(coupon.get("usingStartDateTime"));
        long end = relative ? start + (long) dbl(coupon, "days") * DAY : ms(coupon.get("usingEndDateTime"));
        return obj("slaveId", slaveId, "couponId", coupon.get("couponId"), "memberId", c.memberId,
                "usingStartDateTime", start, "usingEndDateTime", end, "collectedDateTime", now());
    }

    private static long nextSlaveId(Call c) {
        return list(c.data(), "memberCoupons").stream().mapToLong(o -> o.get("slaveId").getAsLong()).max().orElse(9000) + 1;
    }

    private static JsonObject copyOut(JsonObject copy, JsonObject coupon) {
        return obj("couponId", coupon.get("couponId"), "slaveId", copy.get("slaveId"), "couponType", coupon.get("couponType"), "name", coupon.get("name"),
                "usingStartDateTime", date(ms(copy.get("usingStartDateTime"))), "usingEndDateTime", date(ms(copy.get("usingEndDateTime"))));
    }

    private static JsonObject storeItem(JsonObject coupon, JsonObject dates) {
        return obj("couponId", coupon.get("couponId"), "title", coupon.get("name"), "description", coupon.get("description"),
                "startDateTime", day(dates.get("usingStartDateTime")), "endDateTime", day(dates.get("usingEndDateTime")));
    }

    private static String day(JsonElement e) {
        return Instant.ofEpochMilli(ms(e)).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }

    private static JsonObject coupon(Call c, String id) {
        return find(c.data(), "coupons", "couponId", id);
    }

    /** Every copy the member ever held, transferred ones included. */
    private static List<JsonObject> copies(Call c) {
        return list(c.data(), "memberCoupons").stream().filter(o -> Objects.equals(c.memberId, str(o, "memberId"))).toList();
    }

    private static List<JsonObject> held(Call c) {
        return copies(c).stream().filter(o -> !o.has("transferredTo") && ms(o.get("usingEndDateTime")) > now()).toList();
    }

    private static boolean matches(JsonObject coupon, String type, String channel) {
        String own = str(coupon, "channel");
        return coupon != null && (type == null || type.equals(str(coupon, "couponType")))
                && (channel == null || "All".equals(channel) || "All".equals(own) || channel.equals(own));
    }

    private static Comparator<JsonObject> order(String sort, Comparator<JsonObject> byDefault) {
        Comparator<JsonObject> byEnd = Comparator.comparingLong(o -> ms(o.get("usingEndDateTime")));
        return "UsingCloseToFar".equals(sort) ? byEnd : "UsingFarToClose".equals(sort) ? byEnd.reversed() : byDefault;
    }
}
