package app.coupon.list

import android.content.Context

/**
 * tierId is the coupon to collect once the coupon list has loaded (0: none), e.g. from a link.
 */
class CouponListHelper(context: Context) {

    private val preferences = context.getSharedPreferences("coupon_list_helper", Context.MODE_PRIVATE)

    var tierId: Long
        get() = preferences.getLong(KEY_TIER_ID, 0L)
        set(value) = preferences.edit().putLong(KEY_TIER_ID, value).apply()

    private companion object {
        const val KEY_TIER_ID = "tier_coupon_id"
    }
}
