/*
 * Fetches the member card info for the configured shop and copies four of its fields into two
 * preference stores.
 */
package app.membercard

import android.content.Context
import app.api.coroutine.getCmsMemberCardMemberInfo
import config.AppConfig
import o3.PreferenceZone
import o3.PreferencesProvider
import p3.AutoLoginPreferences

/**
 * The member card's server data.
 */
class MemberApiRepository {

    /**
     * Null when the call fails, or when the reply has no "data" object.
     */
    suspend fun getMemberCardMemberInfo() = getCmsMemberCardMemberInfo(AppConfig.instance.getShopId()).getOrNull()
        ?.asJsonObject?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject

    /** Fills the member zone from the member's info, as a sign-in does. */
    suspend fun storeMemberZone(context: Context) {
        val info = getMemberCardMemberInfo()
        // The auto-login store and the member zone get the same values.
        for (prefs in listOf(AutoLoginPreferences.get(context), PreferencesProvider.get(context, PreferenceZone.MemberZone, false))) {
            val editor = prefs.edit()
            // Each KEYS pair maps a key suffix to a JSON field, e.g. "barcode" becomes
            // "com.login.member.barcode". A missing field or missing info writes an empty string
            // over the old value.
            KEYS.forEach { (key, field) -> editor.putString("com.login.member.$key", info?.get(field)?.asString.orEmpty()) }
            editor.apply()
        }
    }

    private companion object {
        val KEYS = mapOf(
            "barcode" to "barcode", "barcodetype" to "barcodeType",
            "default.card.code" to "defaultCardCode", "einvoicecarrier" to "eInvoiceCarrier"
        )
    }
}
