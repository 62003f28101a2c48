/*
 * Suspend calls for shop and member coupons. Shop coupon pages go through WebApiClient; member
 * lists, transfers and collection go through CouponApiService; point exchange goes through a
 * Retrofit interface built on ShopApi. Most calls read the shop id from AppSettings, but
 * getMemberCouponList and getTransferredCouponIds take it as an argument. Retrofit responses pass
 * through handleResponse before their data is read.
 */
package service

import app.api.coroutine.CouponApiClient
import app.api.coroutine.WebApiClient
import com.torlanix.data.model.ecoupon.v2.CollectCouponResponse
import com.torlanix.data.model.ecoupon.v2.Coupon
import com.torlanix.data.model.ecoupon.v2.CouponChannel
import com.torlanix.data.model.ecoupon.v2.CouponSort
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.data.model.ecoupon.v2.ExchangeCouponKeyResponse
import com.torlanix.data.model.ecoupon.v2.FirstDownloadCouponResponse
import com.torlanix.data.model.ecoupon.v2.MemberCoupon
import com.torlanix.data.model.ecoupon.v2.MemberCouponListResponse
import com.torlanix.data.model.ecoupon.v2.TransferredCouponIdResponse
import com.torlanix.module.coupon.model.Coupon2
import com.torlanix.retrofit.apiservice.CouponApiService
import com.torlanix.retrofit.handleResponse
import request.CouponListRequest
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.torlanix.retrofit.ShopApi
import settings.AppSettings

object CouponService {

    /**
     * Looked up from CouponApiClient on each access and never cached here.
     */
    private val api: CouponApiService
        get() = CouponApiClient.couponApiService

    /**
     * One page of the shop's coupons; startIndex is a multiple of count.
     */
    suspend fun getCouponList(request: CouponListRequest, startIndex: Int, count: Int): List<Coupon> {
        // Converts the offset to a 1-based page: startIndex 40 with count 20 gives page 3, and
        // startIndex 30 rounds down to page 2. A count of 0 throws ArithmeticException.
        // cacheMinute changes once a minute, so calls within the same minute send the same value.
        // Missing data or a missing list yields an empty list.
        return WebApiClient.getCouponList(
            shopId = AppSettings.getShopId(),
            page = startIndex / count + 1,
            size = count,
            cacheExpiredTime = cacheMinute(),
            couponType = request.couponType,
            priceFrom = request.priceFrom,
            channel = request.channel,
            priceTo = request.priceTo,
            sort = request.sort,
        ).data?.list ?: emptyList()
    }

    /**
     * One page of the coupons the member has collected.
     */
    suspend fun getCollectedCouponList(request: CouponListRequest, startIndex: Int, count: Int): List<MemberCoupon> {
        // Unlike getCouponList, this passes startIndex and count straight through as offset and
        // size. It sends 0, 1, 0 and 0 in the orderType, groupCouponId, customerId and version
        // slots, and no page link ids.
        return handleResponse(
            api.getMemberCouponList(
                AppSettings.getShopId(), AppSettings.getCompanyId(), 0, 1, request.couponType.value, 0,
                request.channel.value, 0, request.sort.value, emptyList(), startIndex, count
            )
        ).data?.list ?: emptyList()
    }

    suspend fun getMemberCouponList(
        shopId: Int,
        companyId: Int,
        orderType: Int,
        groupCouponId: Int,
        couponOrGiftType: CouponType,
        customerId: Int,
        couponChannel: CouponChannel,
        version: Int,
        sort: CouponSort,
        pageLinkID: List<Long>,
    ): MemberCouponListResponse {
        // Asks for exactly the listed ids from offset 0: three ids send offset 0 and size 3, and
        // an empty list sends size 0.
        return handleResponse(
            api.getMemberCouponList(
                shopId, companyId, orderType, groupCouponId, couponOrGiftType.value, customerId,
                couponChannel.value, version, sort.value, pageLinkID, 0, pageLinkID.size
            )
        )
    }

    suspend fun getTransferredCouponIds(shopId: Int, couponIdList: List<Long>): TransferredCouponIdResponse =
        handleResponse(api.getTransferredCouponIds(shopId, couponIdList))

    /**
     * The shop id comes from AppSettings, not from the caller.
     */
    suspend fun collectFirstDownloadCoupon(couponId: Long, businessId: String): FirstDownloadCouponResponse =
        handleResponse(api.collectFirstDownloadCoupon(AppSettings.getShopId(), couponId, businessId))

    /**
     * couponType is sent as the given String, not as a CouponType value.
     */
    suspend fun collectCoupon(
        eCouponId: Long,
        businessTrackId: String,
        companyId: Int,
        couponType: String,
    ): CollectCouponResponse =
        handleResponse(api.collectCoupon(AppSettings.getShopId(), eCouponId, businessTrackId, companyId, couponType))

    /**
     * The CDN caches the list per minute.
     */
    private fun cacheMinute(): Int = (System.currentTimeMillis() / 60_000L).toInt()

    /** Where a point-exchange coupon is used: online in the shop, or offline in a store. */
    enum class ExchangeType { Online, Offline }

    private interface PointExchangeApi {
        @FormUrlEncoded
        @POST("webapi/coupon/point-exchange")
        suspend fun exchangePointCoupon(
            @Field("shopId") shopId: Int,
            @Field("couponId") couponId: Long,
            @Field("exchangeType") exchangeType: String,
        ): Response<ExchangeCouponKeyResponse>

        @GET("webapi/coupon/point-exchange-list")
        suspend fun getPointExchangeCoupons(@Query("shopId") shopId: Int): Response<PointExchangeCoupons>
    }

    /**
     * data may be null; getPointExchangeCoupons turns that into an empty list.
     */
    class PointExchangeCoupons(val data: List<Coupon2>?)

    /**
     * Created on the first point-exchange call, so ShopApi.api is read then, not when
     * CouponService is first touched.
     */
    private val pointExchangeApi: PointExchangeApi by lazy { ShopApi.api.create(PointExchangeApi::class.java) }

    /**
     * Spends the member's points on the coupon; an HTTP error or a refusal throws.
     */
    suspend fun exchangePointCoupon(couponId: Long, type: ExchangeType) {
        // type.name sends "Online" or "Offline", so renaming a constant changes what the server
        // receives.
        val answer = handleResponse(pointExchangeApi.exchangePointCoupon(AppSettings.getShopId(), couponId, type.name))
        // Any returnCode other than "API0001" throws IllegalStateException carrying the server
        // message, or an empty message when that is null.
        check(answer.returnCode == "API0001") { answer.message.orEmpty() }
    }

    /**
     * A null data field gives an empty list.
     */
    suspend fun getPointExchangeCoupons(): List<Coupon2> =
        handleResponse(pointExchangeApi.getPointExchangeCoupons(AppSettings.getShopId())).data.orEmpty()
}
