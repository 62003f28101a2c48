package firstdownload

import android.content.Context
import android.content.SharedPreferences

/**
 * The first-download (welcome) coupon state of this install, kept in shared preferences.
 */
class FirstDownloadCouponRepo(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("first_download_coupon", Context.MODE_PRIVATE)

    fun isFirstDownloadEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, true)

    fun hasCollectedStoreCoupon(): Boolean = preferences.getBoolean(KEY_STORE_TOUCHED, false)

    fun hasCollectedNonStoreCoupon(): Boolean = preferences.getBoolean(KEY_TOUCHED, false)

    /**
     * Called once the member has collected the first-download coupon; it is not shown again.
     */
    fun markAsTouched() {
        preferences.edit().putBoolean(KEY_TOUCHED, true).putBoolean(KEY_STORE_TOUCHED, true).apply()
    }

    fun setAutoDraw(canAutoDraw: Boolean) {
        preferences.edit().putBoolean(KEY_AUTO_DRAW, canAutoDraw).apply()
    }

    private companion object {
        const val KEY_ENABLED = "com.ecoupon.is.firstdownload.enabled"
        const val KEY_TOUCHED = "com.ecoupon.is.firstdownload.touched"
        const val KEY_STORE_TOUCHED = "com.ecoupon.is.firstdownload.store.touched"
        const val KEY_AUTO_DRAW = "com.ecoupon.is.firstdownload.can.auto.draw"
    }
}
