package navigation

import android.content.Context
import android.os.Bundle
import routes.AppRoutes

/** Routes to the coupon screens. */
object CouponNavigator {

    const val POINT_EXCHANGE_PATH = "coupon/point-exchange"
    const val EXTRA_COUPON_JSON = "coupon_json"
    const val EXTRA_POINT_TEXT = "point_text"

    /** The point-exchange screen for the coupon (as JSON) and its point value as shown. */
    @JvmStatic
    fun toPointExchange(couponJson: String, pointText: String): Route {
        val args = Bundle()
        args.putString(EXTRA_COUPON_JSON, couponJson)
        args.putString(EXTRA_POINT_TEXT, pointText)
        return Route(POINT_EXCHANGE_PATH, args)
    }

    class Route(val path: String, private val args: Bundle) {
        /** Opens the screen with its arguments plus extras; false when no screen is registered. */
        fun navigate(context: Context, extras: Bundle?): Boolean {
            val all = Bundle(args)
            if (extras != null) all.putAll(extras)
            return AppRoutes.ROUTER.build(path).navigate(context, all)
        }
    }
}
