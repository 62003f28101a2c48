/*
 * Sends the shop id and the given coupons' non-null ids, and returns the ids the API reports as
 * transferred, or an empty list when the response has no data.
 */
package app.coupon.list

import com.torlanix.data.model.ecoupon.v2.Coupon

class TransferredCouponListFetch(
    private val repo: CouponListRepo,
    private val coupons: List<Coupon>
) {

    suspend operator fun invoke(): List<Long> {
        val shopId = repo.appSettings.getShopId()

        val couponIdList = coupons.mapNotNull {
            it.couponId
        }

        val response = repo.couponApi.getTransferredCouponIds(
            shopId = shopId,
            couponIdList = couponIdList,
        )

        return response.data?.couponIdList ?: emptyList()
    }
}
