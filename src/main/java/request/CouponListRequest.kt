package request

import com.torlanix.data.model.ecoupon.v2.CouponChannel
import com.torlanix.data.model.ecoupon.v2.CouponSort
import com.torlanix.data.model.ecoupon.v2.CouponType

/**
 * What the coupon list asks the server for.
 */
interface CouponListRequest {
    val couponType: CouponType
    val channel: CouponChannel
    val priceFrom: Long
    val priceTo: Long
    val sort: CouponSort
}
