/*
 * Lists coupons that can be bought with points, as rows built in code: each row has the name, the
 * point cost and exchange buttons. onCreate takes the rows either from one coupon passed as JSON
 * in the intent or from the service's list. exchange spends the points and reports the outcome in
 * a toast.
 */
package com.torlanix.module.coupon.ui.point

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.dispatch.SwitchDelegate
import com.google.gson.Gson
import com.torlanix.module.coupon.model.Coupon2
import coupon.main.addButton
import coupon.main.addRow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import navigation.CouponNavigator
import service.CouponService

/** The coupons the member can get for points. */
class CouponPointExchangeListActivity : AppCompatActivity() {

    /** Handed one coupon (CouponNavigator's route), it shows that one for exchange in store. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        // The extra carries a Coupon2 as JSON. Without it, one is null and the screen lists every
        // exchangeable coupon.
        val one = intent.getStringExtra(CouponNavigator.EXTRA_COUPON_JSON)?.let { Gson().fromJson(it, Coupon2::class.java) }
        lifecycleScope.launch {
            // A failed fetch gives an empty list, so the screen stays blank instead of failing.
            for (coupon in one?.let(::listOf) ?: runCatching { CouponService.getPointExchangeCoupons() }.getOrDefault(emptyList())) {
                val row = rows.addRow(coupon.name, getString(app.R.string.coupon_point_exchange_points, coupon.point))
                val choice = SwitchDelegate<Any>(this@CouponPointExchangeListActivity, coupon)
                // Only the list mode offers online exchange. Its buttons hand the choice to
                // SwitchDelegate: true for online, false for in store.
                if (one == null) row.addButton(getString(app.R.string.coupon_point_exchange_online)) { choice.onExchangeChosen(true) }
                row.addButton(getString(app.R.string.coupon_point_exchange_in_store)) {
                    // With a single coupon passed in, the in-store button exchanges it directly as
                    // Offline.
                    if (one == null) choice.onExchangeChosen(false) else exchange(coupon, CouponService.ExchangeType.Offline)
                }
            }
        }
    }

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
