/*
 * Deferred callback sending a coupon to the holder's listener; does nothing if the listener is
 * null.
 */
package y9

import com.torlanix.module.coupon.model.Coupon2

class CouponClickAction(
    private val holder: CouponProductViewHolder,
    private val coupon: Coupon2
) : Function0<Unit> {
    override fun invoke() {
        holder.listener?.onCouponClick(coupon)
    }
}
