/*
 * Declares Retrofit GET calls under the cdn/ path, and every call sends the shop id as a query
 * parameter. Each method is a suspend function that returns Response, so a non-2xx status comes
 * back as a value the caller must check, while I/O failures still throw. Some bodies are raw
 * JsonElement trees left for the caller to read; the others map straight to typed models.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.JsonElement
import com.torlanix.data.model.ecoupon.v2.CouponAvailabilityResponse
import com.torlanix.data.model.ecoupon.v2.CouponFilterSettingResponse
import com.torlanix.data.model.ecoupon.v2.CouponListResponse
import com.torlanix.data.model.memberzone.MemberCollectionIdResponse
import com.torlanix.data.model.promotion.PromotionAdditionalInfoResponse
import com.torlanix.data.model.promotion.PromotionTabResponse
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The shop server's cached (CDN) API.
 */
interface CdnServiceKt {

    /**
     * The raw JsonElement body leaves all parsing of the introduction to the caller, and
     * getCustomSideBar below does the same.
     */
    @GET("cdn/shop/introduction")
    suspend fun getShopIntroduction(@Query("shopId") shopId: Int): Response<JsonElement>

    @GET("cdn/cms/custom-sidebar")
    suspend fun getCustomSideBar(@Query("shopId") shopId: Int): Response<JsonElement>

    @GET("cdn/promotion/additional-info")
    suspend fun getPromotionAdditionalInfo(
        @Query("shopId") shopId: Int,
        @Query("promotionId") promotionId: Int,
        @Query("type") type: String,
    ): Response<PromotionAdditionalInfoResponse>

    /**
     * cacheExpiredDate is a Long here, while the discount list sends an Int and the pay-shipping
     * settings a String. Each is only a query value, so a new value gives a new request URL.
     */
    @GET("cdn/promotion/engine-detail")
    suspend fun getPromotionEngineDetail(
        @Query("shopId") shopId: Int,
        @Query("promotionId") promotionId: Int,
        @Query("typeId") typeId: Int,
        @Query("lang") language: String,
        @Query("cacheExpiredDate") cacheExpiredDate: Long,
    ): Response<PromotionEngineDetail>

    @GET("cdn/promotion/tabs")
    suspend fun getPromotionTabList(@Query("shopId") shopId: Int): Response<PromotionTabResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null promotionType or
     * promotionSource drops that key from the URL rather than sending it empty.
     */
    @GET("cdn/promotion/discount-list")
    suspend fun getShopPromotionDiscountList(
        @Query("shopId") shopId: Int,
        @Query("page") page: Int,
        @Query("lang") language: String,
        @Query("cacheExpiredDateTime") cacheExpiredDateTime: Int,
        @Query("promotionDisplayTypeId") promotionDisplayTypeId: Int,
        @Query("sortBy") sortBy: String,
        @Query("order") order: String,
        @Query("promotionType") promotionType: Int?,
        @Query("source") source: String,
        @Query("promotionSource") promotionSource: String?,
    ): Response<PromotionDiscount>

    @GET("cdn/shoppingcart/pay-shipping-display-settings")
    suspend fun getShopPayShippingTypeDisplaySettingList(
        @Query("shopId") shopId: Int,
        @Query("cacheExpiredDate") cacheExpiredDate: String,
    ): Response<ShopPayShippingReturnCode>

    /**
     * page starts at 1; a null couponType asks for every type.
     */
    @GET("cdn/coupon/list")
    suspend fun getCouponList(
        @Query("shopId") shopId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("cacheExpiredTime") cacheExpiredTime: Int,
        @Query("couponType") couponType: String?,
        @Query("priceFrom") priceFrom: Long,
        @Query("channel") channel: String,
        @Query("priceTo") priceTo: Long,
        @Query("sort") sort: String,
    ): Response<CouponListResponse>

    @GET("cdn/coupon/filter-settings")
    suspend fun getCouponFilterSettings(@Query("shopId") shopId: Int): Response<CouponFilterSettingResponse>

    @GET("cdn/coupon/availability")
    suspend fun getCouponAvailability(
        @Query("shopId") shopId: Int,
        @Query("couponId") couponId: Long,
        @Query("couponType") couponType: String,
    ): Response<CouponAvailabilityResponse>

    /**
     * memberId is a String here, unlike the Int ids elsewhere in this interface.
     */
    @GET("cdn/member/collection-ids")
    suspend fun getMemberCollectionIds(
        @Query("shopId") shopId: Int,
        @Query("memberId") memberId: String,
    ): Response<MemberCollectionIdResponse>
}
