package com.torlanix.module.coupon.ui.view.ticket

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.countdown.CountdownManager
import java.util.Locale

/**
 * A coupon ticket; while endTimeMillis lies ahead it shows the time left, as "HH:mm:ss".
 */
class CouponTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var endTimeMillis: Long = 0L

    private val countdownText = TextView(context).also { addView(it) }
    private var countdownManager: CountdownManager? = null
    private val onTick: (Long) -> Unit = { now -> showTimeLeft(now) }

    fun setCountdownManager(manager: CountdownManager) {
        countdownManager?.removeListener(onTick)
        countdownManager = manager
        manager.addListener(onTick)
    }

    private fun showTimeLeft(now: Long) {
        val left = (endTimeMillis - now) / 1000L
        if (endTimeMillis == 0L || left <= 0L) {
            countdownText.text = ""
            return
        }
        countdownText.text = String.format(Locale.ROOT, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
    }
}
