/*
 * Holder for a coupon ticket row, with views found by id on first access.
 */
package y9

import android.view.View
import android.widget.TextView
import app.countdown.CountdownManager
import coupon.res.IdRes
import app.utils.lazyView
import com.torlanix.module.coupon.model.Coupon2
import com.torlanix.module.coupon.ui.product.CouponProductContract.CouponProductListener
import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView

class CouponProductViewHolder(
    itemView: View,
    val listener: CouponProductListener?,
    private val from: String,
    countdownManager: CountdownManager
) : CouponBaseViewHolder<Coupon2>(itemView) {

    /**
     * The listener stays public so that CouponClickAction can reach it.
     */
    val ticketView: CouponTicketView by itemView.lazyView(IdRes.coupon_product_coupon_ticket_view)
    val button: TextView by itemView.lazyView(IdRes.coupon_product_coupon_view_btn)

    init {
        // Reading ticketView here forces its lookup when the holder is built. The countdown
        // manager is therefore in place before any binding.
        ticketView.setCountdownManager(countdownManager)
    }
}
