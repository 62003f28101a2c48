/*
 * Backs two string properties with a private preference file of its own; reads never return null.
 */
package phoneprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The member's phone number and its country code, as last entered.
 */
class PhoneSharedPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.preferences.phone", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string.
     */
    var countryCode: String
        get() = prefs.getString(KEY_COUNTRY_CODE, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_COUNTRY_CODE, value).apply()

    var phoneNumber: String
        get() = prefs.getString(KEY_PHONE_NUMBER, "").orEmpty()
        set(value) = prefs.edit().putString(KEY_PHONE_NUMBER, value).apply()

    private companion object {
        const val KEY_COUNTRY_CODE = "com.phone.country.code"
        const val KEY_PHONE_NUMBER = "com.phone.number"
    }
}
