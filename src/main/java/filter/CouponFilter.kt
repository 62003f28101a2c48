package filter

import com.torlanix.data.model.ecoupon.v2.CouponChannel
import com.torlanix.data.model.ecoupon.v2.CouponSort
import com.torlanix.data.model.ecoupon.v2.CouponType
import request.CouponListRequest

/**
 * The coupon list filter the member picked; priceTo 0 means no upper limit.
 */
data class CouponFilter(
    override val couponType: CouponType = CouponType.All,
    override val channel: CouponChannel = CouponChannel.All,
    override val priceFrom: Long = 0L,
    override val priceTo: Long = 0L,
    override val sort: CouponSort = CouponSort.Default,
) : CouponListRequest {

    companion object {
        val DEFAULT = CouponFilter()
    }
}
