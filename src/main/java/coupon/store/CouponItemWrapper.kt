/*
 * Adapts a PhpCouponItem to CouponListItem, always reporting type 0.
 */
package coupon.store

import com.torlanix.data.model.php.PhpCouponItem

class CouponItemWrapper(
    override val item: PhpCouponItem
) : CouponListItem {
    override val type: Int
        get() = 0
}
