package coupon.store

import com.torlanix.data.model.php.PhpCouponItem

/**
 * A row of the store coupon list.
 */
interface CouponListItem {
    val item: PhpCouponItem
    val type: Int
}
