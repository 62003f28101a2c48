// Stands in for the shop's server: sign-in checks and member calls (tier, card, notifications, settings, referee, invitations, favourites, wallet).
package shopserver;

import com.google.gson.*;
import java.util.*;

final class MemberEndpoints extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("GET", "webapi/login/country-profiles", c -> ok(c.data().get("countryProfiles")));
        s.route("GET", "webapi/login/check-phone-number", c -> c.list("members").stream().anyMatch(m ->
                str(m, "phone").equals(c.param("phoneNumber")) && str(m, "country").equalsIgnoreCase(c.param("countryCode")))
                ? error("API3701", "This number belongs to a member") : error("API3702", "No member has this phone number"));
        s.route("GET", "webapi/member/crm-tier", c -> {
            JsonObject tier = c.find("tiers", "id", str(c.member(), "tierId"));
            return obj("ReturnCode", tier == null ? "API0002" : "API0001", "Message", tier == null ? "Please sign in first" : "",
                    "Data", tier == null ? null : pick(tier, "MemberCardId:id", "MemberCardName:name"));
        });
        s.route("GET", "webapi/member/vip-display-settings", c -> ok(obj("IsShowPointExchangeECoupon",
                c.list("coupons").stream().anyMatch(o -> o.has("points") && ms(o.get("usingEndDateTime")) > now()))));
        s.route("GET", "cdn/member/collection-ids", c -> ok(obj("memberCollectionIdList",
                strings(c.find("members", "id", c.param("memberId")), "collectionIds"))));
        s.route("GET", "webapi/membercard/member-info", c -> {
            if (c.member() == null) return fail("Please sign in first");
            JsonObject card = c.find("memberCards", "memberId", c.memberId);
            return ok(with(pick(c.member(), "barcode", "emailNotification"),
                    "barcodeType", str(card, "barcodeType"), "defaultCardCode", str(card, "defaultCardCode"),
                    "cardImageUrl", str(card, "imageUrl"), "eInvoiceCarrier", str(c.member().getAsJsonObject("carriers"), "1")));
        });
        s.route("GET", "webapi/notification/list", c -> ok(c.list("notifications").stream().filter(n -> String.valueOf(c.memberId).equals(str(n, "memberId")))
                .map(n -> with(pick(n, "title"), "date", date(ms(n.get("date"))))).toList()));
        s.route("GET", "webapi/wallet/info", c -> ok(c.data().get("wallet")));
        s.route("POST", "api/member/email-notification", c -> {
            if (c.member() == null) return code("API0002", "Please sign in first");
            if (!strings(c.data().getAsJsonObject("shop").getAsJsonObject("information"), "languages").contains(str(c.body, "emailLangType")))
                return code("API0002", "This mail language is not offered");
            c.member().add("emailNotification", obj("isEnabled", flag(c.body, "isEnabled"), "emailLangType", str(c.body, "emailLangType")));
            return code("API0001", "Mail setting saved");
        });
        s.route("POST", "api/referee/location", c -> {
            JsonObject m = c.member() != null ? c.member() : c.find("members", "id", str(c.body, "refereeLoginId"));
            JsonObject location = c.find("locations", "id", str(c.body, "locationId"));
            if (m == null || location == null) return code("API0002", m == null ? "Please sign in first" : "No such store");
            JsonObject referee = pick(location.getAsJsonObject("referee"), "refereeId:id", "name");
            m.add("referee", referee);
            return code("API0001", str(referee, "name") + " of " + str(location, "name") + " is now your referee");
        });
        s.route("GET", "webapi/referee/profile", c -> c.list("locations").stream()
                .filter(l -> str(l.getAsJsonObject("referee"), "id").equals(c.param("refereeId"))).findFirst()
                .map(l -> (Object) ok(obj("refereeId", c.num("refereeId", 0), "name", str(l.getAsJsonObject("referee"), "name"),
                        "locationId", l.get("id"), "locationName", l.get("name")))).orElse(fail("No such referee")));
        s.route("GET", "webapi/invite/history", c -> {
            long from = c.num("startDateTs", 0), to = c.num("endDateTs", 0) > 0 ? c.num("endDateTs", 0) : Long.MAX_VALUE, size = c.num("pageSize", 20);
            List<JsonObject> invites = c.list("invites").stream()
                    .filter(i -> str(i, "inviterId").equals(c.memberId) && ms(i.get("date")) >= from && ms(i.get("date")) <= to)
                    .sorted(Comparator.comparingLong((JsonObject i) -> ms(i.get("date"))).reversed())
                    .map(i -> pick(i, "inviteeName", "status")).toList();
            return ok(obj("list", page(invites, (c.num("page", 1) - 1) * size, size)));
        });
        s.route("GET", "webapi/invite/promo-code", c -> c.member() == null ? fail("Please sign in first")
                : ok(obj("promoCode", str(c.member(), "inviteCode"))));
        s.route("POST", "webapi/favorite", c -> {
            if (c.member() == null) return fail("Please sign in first");
            JsonArray favorites = c.member().getAsJsonArray("favorites");
            favorites.remove(new JsonPrimitive(c.num("salePageId", 0)));
            if (Boolean.parseBoolean(c.param("isFavorite"))) favorites.add(c.num("salePageId", 0));
            return ok(favorites);
        });
        s.route("GET", "webapi/invite/promo-code/detail", c -> c.member() == null ? fail("Please sign in first")
                : ok(c.data().get("inviteEvent")));
    }
}
