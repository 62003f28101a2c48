package ecoupon

import android.content.Context

/**
 * The coupon history page's data source.
 */
class ECouponRepo(val context: Context)
