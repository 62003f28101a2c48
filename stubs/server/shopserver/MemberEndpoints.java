// Stands in for the shop's server: sign-in checks and member calls (tier, card, settings, referee, invitations).
package shopserver;

import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;

final class MemberEndpoints extends Endpoints {

    @Override
    void register(ShopServer s) {
        s.route("GET", "webapi/login/country-profiles", c -> ok(c.data().get("countryProfiles")));
        s.route("GET", "webapi/login/check-phone-number", c -> list(c.data(), "members").stream()
                .anyMatch(m -> str(m, "phone").equals(c.param("phoneNumber")) && str(m, "country").equalsIgnoreCase(String.valueOf(c.param("countryCode"))))
                ? error("API3701", "This number belongs to a member") : error("API3702", "No member has this phone number"));
        s.route("GET", "webapi/member/crm-tier", c -> {
            JsonObject m = c.member(), tier = m == null ? null : find(c.data(), "tiers", "id", str(m, "tierId"));
            return obj("ReturnCode", m == null ? "API0002" : "API0001", "Message", m == null ? "Please sign in first" : "",
                    "Data", tier == null ? null : obj("MemberCardId", tier.get("id"), "MemberCardName", tier.get("name")));
        });
        s.route("GET", "webapi/member/vip-display-settings", c -> ok(obj("IsShowPointExchangeECoupon",
                list(c.data(), "coupons").stream().anyMatch(o -> o.has("points") && ms(o.get("usingEndDateTime")) > now()))));
        s.route("GET", "cdn/member/collection-ids", c -> ok(obj("memberCollectionIdList",
                strings(find(c.data(), "members", "id", c.param("memberId")), "collectionIds"))));
        s.route("GET", "webapi/membercard/member-info", c -> {
            JsonObject m = c.member();
            if (m == null) return error("API0002", "Please sign in first");
            return ok(obj("memberId", m.get("id"), "name", m.get("name"), "barcode", m.get("barcode"), "points", m.get("points"),
                    "memberCardName", str(find(c.data(), "tiers", "id", str(m, "tierId")), "name"),
                    "emailNotification", m.get("emailNotification"), "referee", m.get("referee")));
        });
        s.route("POST", "api/member/email-notification", c -> {
            JsonObject m = c.member(), setting = c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
            if (m == null) return code("API0002", "Please sign in first");
            if (!strings(c.data().getAsJsonObject("shop").getAsJsonObject("information"), "languages").contains(str(setting, "emailLangType")))
                return code("API0002", "This mail language is not offered");
            m.add("emailNotification", obj("isEnabled", flag(setting, "isEnabled"), "emailLangType", str(setting, "emailLangType")));
            return code("API0001", "Mail setting saved");
        });
        s.route("POST", "api/referee/location", this::bindReferee);
        s.route("GET", "webapi/referee/profile", c -> {
            JsonObject location = list(c.data(), "locations").stream()
                    .filter(l -> str(l.getAsJsonObject("referee"), "id").equals(c.param("refereeId"))).findFirst().orElse(null);
            return location == null ? error("API0002", "No such referee") : ok(obj("refereeId", location.getAsJsonObject("referee").get("id"),
                    "name", location.getAsJsonObject("referee").get("name"), "locationId", location.get("id"), "locationName", location.get("name")));
        });
        s.route("GET", "webapi/invite/history", c -> {
            long from = c.num("startDateTs", 0), to = c.num("endDateTs", 0), size = c.num("pageSize", 20);
            List<JsonObject> invites = list(c.data(), "invites").stream()
                    .filter(i -> str(i, "inviterId").equals(c.memberId) && ms(i.get("date")) >= from && (to == 0 || ms(i.get("date")) <= to))
                    .sorted(Comparator.comparingLong((JsonObject i) -> ms(i.get("date"))).reversed())
                    .map(i -> obj("inviteeName", i.get("inviteeName"), "status", i.get("status"), "inviteDateTime", date(ms(i.get("date"))))).toList();
            return ok(obj("totalCount", invites.size(), "list", page(invites, (c.num("page", 1) - 1) * size, size)));
        });
        s.route("GET", "webapi/invite/promo-code", c -> {
            JsonObject m = c.member();
            return m == null ? error("API0002", "Please sign in first") : ok(obj("sourceId", c.num("sourceId", 0), "eventId", c.num("eventId", 0),
                    "promoCode", m.get("inviteCode"), "shareUrl", c.server.baseUrl() + "invite/" + str(m, "inviteCode")));
        });
    }

    private Object bindReferee(Call c) {
        JsonObject request = c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        JsonObject m = c.member() != null ? c.member() : find(c.data(), "members", "id", str(request, "refereeLoginId"));
        JsonObject location = find(c.data(), "locations", "id", str(request, "locationId"));
        if (m == null) return code("API0002", "Please sign in first");
        if (location == null) return code("API0002", "No such store");
        JsonObject referee = location.getAsJsonObject("referee");
        m.add("referee", obj("locationId", location.get("id"), "locationName", location.get("name"),
                "refereeId", referee.get("id"), "name", referee.get("name"), "sku", str(request, "sku")));
        return code("API0001", str(referee, "name") + " of " + str(location, "name") + " is now your referee");
    }
}
