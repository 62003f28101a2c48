/*
 * Declares the Retrofit calls for a member's coupons: listing, history, collecting, transferring,
 * store coupons and exchanging a coupon key. Reads are GETs with query parameters, while the calls
 * that change state are form-encoded POSTs that carry their @Field values in the request body. All
 * but getCouponHistory are suspend functions returning Response, so the caller checks the status.
 * getCouponHistory returns a Call, which sends nothing until it is executed or enqueued.
 */
package com.torlanix.retrofit.apiservice

import app.product.card.ProductCardData
import com.torlanix.data.model.ecoupon.v2.CollectCouponResponse
import com.torlanix.data.model.ecoupon.v2.CouponHistoryResponse
import com.torlanix.data.model.ecoupon.v2.ExchangeCouponKeyResponse
import com.torlanix.data.model.ecoupon.v2.FirstDownloadCouponResponse
import com.torlanix.data.model.ecoupon.v2.MemberCouponListResponse
import com.torlanix.data.model.ecoupon.v2.TransferCouponResponse
import com.torlanix.data.model.ecoupon.v2.TransferredCouponIdResponse
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponListPageResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The member's coupon calls of the shop server.
 */
interface CouponApiService {

    /**
     * pageLinkID narrows the list to those coupon ids; startIndex and count page through it.
     */
    @GET("webapi/coupon/member-coupons")
    suspend fun getMemberCouponList(
        @Query("shopId") shopId: Int,
        @Query("companyId") companyId: Int,
        @Query("orderType") orderType: Int,
        @Query("groupCouponId") groupCouponId: Int,
        @Query("couponType") couponOrGiftType: String?,
        @Query("customerId") customerId: Int,
        @Query("channel") couponChannel: String,
        @Query("version") version: Int,
        @Query("sort") sort: String,
        @Query("pageLinkID") pageLinkID: List<Long>,
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int,
    ): Response<MemberCouponListResponse>

    /**
     * Retrofit substitutes couponId into the path and URL-encodes it. The body is read straight
     * into a list of product cards.
     */
    @GET("bff/coupon/{couponId}/salepages")
    suspend fun getCouponSalePages(@Path("couponId") couponId: Long): Response<List<ProductCardData>>

    /** The member's used, expired and transferred coupons. */
    @GET("webapi/coupon/history")
    fun getCouponHistory(@Query("shopId") shopId: Int): Call<CouponHistoryResponse>

    @GET("webapi/coupon/transferred-ids")
    suspend fun getTransferredCouponIds(
        @Query("shopId") shopId: Int,
        @Query("couponId") couponIdList: List<Long>,
    ): Response<TransferredCouponIdResponse>

    @FormUrlEncoded
    @POST("webapi/coupon/first-download/collect")
    suspend fun collectFirstDownloadCoupon(
        @Field("shopId") shopId: Int,
        @Field("couponId") couponId: Long,
        @Field("businessId") businessId: String,
    ): Response<FirstDownloadCouponResponse>

    @FormUrlEncoded
    @POST("webapi/coupon/collect")
    suspend fun collectCoupon(
        @Field("shopId") shopId: Int,
        @Field("eCouponId") eCouponId: Long,
        @Field("businessTrackId") businessTrackId: String,
        @Field("companyId") companyId: Int,
        @Field("couponType") couponType: String,
    ): Response<CollectCouponResponse>

    /**
     * The partner parameter is the value sent as the shopId field. securityCode and countryCode
     * travel in the same form body.
     */
    @FormUrlEncoded
    @POST("webapi/coupon/transfer")
    suspend fun transferCoupon(
        @Field("shopId") partner: Int,
        @Field("couponId") couponId: Long,
        @Field("transfereeId") transfereeId: Long,
        @Field("securityCode") securityCode: String,
        @Field("countryCode") countryCode: String,
    ): Response<TransferCouponResponse>

    @GET("webapi/storecoupon/list-page")
    suspend fun getStoreCouponListPage(@Query("shopId") shopId: Int): Response<PhpCouponListPageResponse>

    @GET("webapi/storecoupon/my-list")
    suspend fun getMyStoreCouponList(@Query("shopId") shopId: Int): Response<PhpCouponList>

    /**
     * The coupon key goes in the form body, so it does not appear in the request URL.
     */
    @FormUrlEncoded
    @POST("webapi/coupon/exchange-key")
    suspend fun exchangeCouponKey(
        @Field("shopId") shopId: Int,
        @Field("couponKey") couponKey: String,
    ): Response<ExchangeCouponKeyResponse>
}
