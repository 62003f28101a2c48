/*
 * Holder for a compose-based product card. The item view itself must be a CouponComposeView.
 */
package y9

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.compose.CouponComposeView
import app.product.card.ProductCardData
import com.torlanix.module.coupon.ui.product.CouponProductContract.CouponProductListener

class CouponProductComposeViewHolder(
    itemView: View,
    internal val listener: CouponProductListener?,
    internal val viewModelStoreOwner: ViewModelStoreOwner?,
    internal val lifecycleOwner: LifecycleOwner?
) : CouponBaseViewHolder<ProductCardData>(itemView) {
    /**
     * The cast throws at construction if itemView is not a CouponComposeView.
     */
    val composeView: CouponComposeView = itemView as CouponComposeView
    /**
     * Starts at 0 for each new holder and can be changed by callers.
     */
    var selectedIndex = 0
}
