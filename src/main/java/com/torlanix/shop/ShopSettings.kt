/*
 * Fetches the shop's information, takes its "data" object and copies its fields into process-wide
 * holders: labels, currencies, payment configs, shared preferences, theme colours and start-up
 * events. The steps run once, top to bottom. It returns early, changing nothing, if the fetch
 * fails or the answer is not an object holding a "data" object. Payment display settings come from
 * a second request, and a failure there skips only that step. Events are queued at the end, in the
 * order announcement, ad, referral code, app-disable.
 */
package com.torlanix.shop

import android.content.Context
import android.graphics.Color
import app.api.coroutine.WebApiClient
import app.api.coroutine.getShopInformation
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torlanix.AppEventDispatcher
import com.torlanix.AppEventDispatcher.EventType
import com.torlanix.popupad.PopupAdWrapper
import config.ContentTypeLabels
import config.NyConfigV2
import config.ShopSetting
import currency.CurrencyConfig
import invitecode.InviteCodeChecker
import payment.PaymentConfig
import payment.PaymentMethod
import referral.EmployeeReferralCode
import shopmodel.ContentType
import shopmodel.CurrencyInfo
import theme.ThemeSettings
import ui.ThemeManager

/**
 * Loads the shop's information and applies it to the settings the screens read. What the answer
 * lacks keeps its default; a failed load changes nothing. Queues the start-up events it carries.
 */
internal suspend fun loadShopSettings(context: Context) {
    // getOrNull turns a failed call into null. A result that is not a JSON object, or that has no
    // object under "data", also ends the load.
    val data = getShopInformation(NyConfigV2.shopId, NyConfigV2.shopCode).getOrNull()
        ?.let { it as? JsonObject }?.get("data") as? JsonObject ?: return
    val gson = Gson()
    val labels = ContentTypeLabels.Helper
    // Gson maps the whole data object onto ShopSetting by field name. The single keys below are
    // read again into their own fields.
    labels.shopSetting = gson.fromJson(data, ShopSetting::class.java)
    // Only keys that are present overwrite a value, so an absent key keeps whatever was set
    // before.
    data["shopInfoVersion"]?.let { labels.shopInfoVersion = it.asInt }
    data["refereeName"]?.let { labels.refereeName = it.asString }
    data["sku"]?.let { labels.sku = it.asString }
    data["retailStoreEnabled"]?.let { labels.isRetailStoreEnabled = it.asBoolean }
    // Each label key must name a ContentType constant. Otherwise valueOf throws
    // IllegalArgumentException, and the rest of the load does not run.
    data.getAsJsonObject("labels")?.entrySet()?.forEach { (type, label) ->
        labels.setLabel(ContentType.valueOf(type), label.asString)
    }
    data.getAsJsonArray("currencies")?.let { array ->
        val currencies: List<CurrencyInfo> = gson.fromJson(array, object : TypeToken<List<CurrencyInfo>>() {}.type)
        // associateBy keeps the last entry for a repeated code.
        labels.setCurrencyMap(currencies.associateBy { it.code })
        // A LinkedHashSet keeps the server's order and drops repeats, so codes A, B, A become {A,
        // B}.
        CurrencyConfig(context).setSupportCurrencyCodes(currencies.mapTo(LinkedHashSet()) { it.code })
    }
    // The second argument is the current minute since the epoch, so 1,700,000,000,000 ms / 60,000
    // gives 28,333,333, the same value all through that minute. Any exception in the request or at
    // !! makes the list null and skips payment configs. Errors inside forEach are not caught.
    runCatching { WebApiClient.getShopPayShippingTypeDisplaySettingList(NyConfigV2.shopId, "${System.currentTimeMillis() / 60_000}").data!!.asJsonArray }.getOrNull()?.forEach { payment ->
        val config = payment.asJsonObject
        // A JSON null package name becomes null rather than making asString throw.
        val packageName = config["appPackageName"]?.takeUnless { it.isJsonNull }?.asString
        labels.setPaymentConfig(PaymentConfig(PaymentMethod.valueOf(config["method"].asString), packageName))
    }
    val preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
    data["onlineCRMCode"]?.let { preferences.putString("com.torlanix.shop.onlineCRMCode", it.asString) }
    data["inviteCodeEnabled"]?.let { preferences.putBoolean(InviteCodeChecker.KEY_INVITE_CODE_ENABLED, it.asBoolean) }
    // apply updates the in-memory preferences at once and writes them to disk in the background.
    preferences.apply()
    data.getAsJsonObject("theme")?.let { theme ->
        fun color(key: String): Int? = theme[key]?.asString?.let(Color::parseColor)
        // All four colours are assigned even when their key is missing. Unlike the fields above, a
        // theme object without "main" clears mainThemeColor to null.
        ThemeManager.getInstance().apply {
            mainThemeColor = color("main")
            subThemeColor = color("sub")
            labelColor = color("label")
            badgeColor = color("badge")
        }
        // The raw sub colour string is kept as well as its parsed value.
        ThemeSettings.subThemeColorValue = theme["sub"]?.asString
    }
    // The unqualified properties below resolve against AppEventDispatcher's companion object. The
    // events are queued on a new dispatcher instance made for this load.
    with(AppEventDispatcher) {
        val events = AppEventDispatcher()
        data.getAsJsonObject("announcement")?.let {
            announcementId = it["id"].asInt
            announcementMessage = it["message"].asString
            events.enqueue(EventType.Announcement)
        }
        data.getAsJsonObject("popupAd")?.let {
            popupAdWrapper = gson.fromJson(it, PopupAdWrapper::class.java)
            events.enqueue(EventType.Ad)
        }
        // A JSON null referral code counts as absent.
        data["employeeReferralCode"]?.takeUnless { it.isJsonNull }?.let {
            employeeReferralCode = EmployeeReferralCode(it.asString)
            events.enqueue(EventType.EmployeeReferralCode)
        }
        // A missing or false "appDisabled" queues nothing.
        if (data["appDisabled"]?.asBoolean == true) events.enqueue(EventType.AppDisable)
    }
}
