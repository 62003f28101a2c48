/*
 * Binds a Coupon2 to the name, countdown and transfer lines. Once a CountdownManager is set, each
 * tick redraws the time left from endTimeMillis, and bind redraws it at once using the current
 * time.
 */
package com.torlanix.module.coupon.ui.view.ticket

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.countdown.CountdownManager
import com.torlanix.module.coupon.model.Coupon2
import java.util.Locale

/**
 * A coupon ticket: the coupon's name, the time left while endTimeMillis lies ahead, as "HH:mm:ss",
 * and a transfer control while the coupon can be transferred.
 */
class CouponTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * 0 means no end time, and the countdown line stays blank.
     */
    var endTimeMillis: Long = 0L

    private val nameText = TextView(context).also { addView(it) }
    private val countdownText = TextView(context).also { addView(it) }
    private val transferText = TextView(context).also { it.setText(R.string.coupon_transfer_fragment_submit); addView(it) }
    private var countdownManager: CountdownManager? = null
    /**
     * Kept as a single instance so setCountdownManager can remove exactly the listener it added.
     */
    private val onTick: (Long) -> Unit = { now -> showTimeLeft(now) }

    init {
        orientation = VERTICAL
    }

    fun setCountdownManager(manager: CountdownManager) {
        // Leaving the old manager first keeps the view listening to only one manager.
        countdownManager?.removeListener(onTick)
        countdownManager = manager
        manager.addListener(onTick)
    }

    fun bind(coupon: Coupon2, onTransfer: () -> Unit) {
        nameText.text = coupon.name
        endTimeMillis = coupon.endTimeMillis
        showTimeLeft(System.currentTimeMillis())
        // Shown only when the transfer is both enabled and allowed.
        transferText.visibility = if (coupon.isTransferEnabled && coupon.isTransferable) VISIBLE else GONE
        transferText.setOnClickListener { onTransfer() }
    }

    private fun showTimeLeft(now: Long) {
        // For example, 3,725,000 ms left gives 3725 s, shown as "01:02:05". Hours don't wrap, so
        // 100 hours shows "100:00:00". Locale.ROOT keeps the digits ASCII.
        val left = (endTimeMillis - now) / 1000L
        if (endTimeMillis == 0L || left <= 0L) {
            countdownText.text = ""
            return
        }
        countdownText.text = String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
    }
}
