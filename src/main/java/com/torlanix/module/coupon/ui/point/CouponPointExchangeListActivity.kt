package com.torlanix.module.coupon.ui.point

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torlanix.module.coupon.model.Coupon2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import service.CouponService

/** The coupons the member can get for points. */
class CouponPointExchangeListActivity : AppCompatActivity() {

    /** Spends the member's points on coupon and tells the member how it went. */
    fun exchange(coupon: Coupon2, type: CouponService.ExchangeType) {
        lifecycleScope.launch {
            val message = try {
                CouponService.exchangePointCoupon(coupon.couponId, type)
                getString(app.R.string.coupon_point_exchange_success)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                getString(app.R.string.coupon_point_exchange_failed)
            }
            Toast.makeText(this@CouponPointExchangeListActivity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
