package couponkey

import android.content.Context

/**
 * couponKey is a coupon key the member entered while signed out ("" when none).
 */
class CouponKeyPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("coupon_key", Context.MODE_PRIVATE)

    var couponKey: String
        get() = preferences.getString(KEY_COUPON_KEY, null) ?: ""
        set(value) = preferences.edit().putString(KEY_COUPON_KEY, value).apply()

    private companion object {
        const val KEY_COUPON_KEY = "coupon_key"
    }
}
