/*
 * Declares Retrofit calls on the webapi/ path covering referees, articles, search keywords, sale
 * pages and favorites, cart counts, store locations, promotion checks, invite codes, member tiers
 * and country profiles. Every method is a suspend function returning Response, so HTTP failures
 * come back as values for the caller to check. Many return a bare JsonElement, which leaves the
 * caller to walk the tree; the rest map to typed models. Most calls are GETs with query
 * parameters. The POSTs either carry a serialized body or put every input in the query string.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.JsonElement
import com.torlanix.data.model.ecoupon.v2.CouponAvailableLocationResponse
import com.torlanix.data.model.invitecode.InviteHistoryResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeDetailResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeResponse
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.data.model.memberzone.CrmMemberTierData
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings
import com.torlanix.data.model.newo2o.CityAreaListRoot
import com.torlanix.data.model.newo2o.LocationListByCityRoot
import com.torlanix.data.model.newo2o.LocationListRoot
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.data.model.salepage.SkuPostRawData
import com.torlanix.data.model.search.SearchKeywordsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shop server's web API.
 */
interface WebApiServiceKt {

    /**
     * Keyed by refereeId alone, with no shop id, unlike most calls here.
     */
    @GET("webapi/referee/profile")
    suspend fun getAppRefereeProfile(@Query("refereeId") refereeId: Int): Response<JsonElement>

    @GET("webapi/article/detail")
    suspend fun getArticleDetail(@Query("id") id: Int): Response<JsonElement>

    @GET("webapi/article/list")
    suspend fun getArticleList(
        @Query("shopId") shopId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<JsonElement>

    @GET("webapi/invoice/carrier-code")
    suspend fun getCarrierCode(@Query("carrierId") carrierId: Int): Response<JsonElement>

    @GET("webapi/membercard/member-info")
    suspend fun getCmsMemberCardMemberInfo(@Query("shopId") shopId: Int): Response<JsonElement>

    @GET("webapi/scan/result")
    suspend fun getScanResult(
        @Query("scanId") scanId: Int,
        @Query("scanCode") scanCode: String,
    ): Response<JsonElement>

    @GET("webapi/search/hot-keywords")
    suspend fun getHotKeywords(@Query("shopId") shopId: Int): Response<SearchKeywordsResponse>

    /**
     * Retrofit URL-encodes the keyword as a query value, and nothing here stops a blank keyword
     * from being sent.
     */
    @GET("webapi/search/suggestions")
    suspend fun getSearchSuggestions(
        @Query("shopId") shopId: Int,
        @Query("keyword") keyword: String,
    ): Response<SearchKeywordsResponse>

    /**
     * The Retrofit converter serializes the SkuPostRawData object into the request body; none of
     * it goes in the URL.
     */
    @POST("webapi/salepage/selling-qty")
    suspend fun getSellingQtyListNew(@Body skuIds: SkuPostRawData): Response<JsonElement>

    /**
     * Although this is a POST, it sends no body. The shop, the sale page and the favorite flag all
     * go in the query string, with the Boolean written as true or false.
     */
    @POST("webapi/favorite")
    suspend fun setFavorite(
        @Query("shopId") shopId: Int,
        @Query("salePageId") salePageId: Int,
        @Query("isFavorite") isFavorite: Boolean,
    ): Response<JsonElement>

    @GET("webapi/salepage/detail")
    suspend fun getSalePageDetail(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Int): Response<JsonElement>

    @GET("webapi/shop/information")
    suspend fun getShopInformation(
        @Query("shopId") shopId: Int,
        @Query("shopCode") shopCode: String,
    ): Response<JsonElement>

    @GET("webapi/notification/list")
    suspend fun getNotificationList(@Query("shopId") shopId: Int): Response<JsonElement>

    @GET("webapi/shoppingcart/item-count")
    suspend fun getShoppingCartItemCount(@Query("cartId") cartId: String): Response<JsonElement>

    @GET("webapi/shoppingcart/product-qty")
    suspend fun getShoppingCartProductQty(@Query("productId") productId: Int): Response<JsonElement>

    @GET("webapi/member/vip-display-settings")
    suspend fun getVIPMemberDisplaySettings(@Query("shopId") shopId: Int): Response<VIPMemberDisplaySettings>

    /**
     * A null latitude or longitude is left out of the query, so passing both as null asks for the
     * list without a position.
     */
    @GET("webapi/location/list")
    suspend fun getLocationList(
        @Query("shopId") shopId: Int,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
    ): Response<LocationListRoot>

    /**
     * Takes city and area like the two calls below, but has no page parameter.
     */
    @GET("webapi/location/oversea")
    suspend fun getOverseaLocationList(
        @Query("shopId") shopId: Int,
        @Query("cityId") cityId: Int,
        @Query("areaId") areaId: Int,
    ): Response<LocationListByCityRoot>

    /**
     * Takes exactly the same parameters as getLocationListByArea below; only the path differs.
     */
    @GET("webapi/location/by-city")
    suspend fun getLocationListByCity(
        @Query("shopId") shopId: Int,
        @Query("cityId") cityId: Int,
        @Query("areaId") areaId: Int,
        @Query("page") page: Int,
    ): Response<LocationListByCityRoot>

    @GET("webapi/location/by-area")
    suspend fun getLocationListByArea(
        @Query("shopId") shopId: Int,
        @Query("cityId") cityId: Int,
        @Query("areaId") areaId: Int,
        @Query("page") page: Int,
    ): Response<LocationListByCityRoot>

    @GET("webapi/location/city-area")
    suspend fun getCityAreaList(@Query("shopId") shopId: Int): Response<CityAreaListRoot>

    @GET("webapi/promotion/matched-user-scopes")
    suspend fun isMatchedUserScopes(
        @Query("shopId") shopId: Int,
        @Query("promotionId") promotionId: Int,
    ): Response<PromotionEngineIsMatchedUserScopesReturnCode>

    /**
     * A POST with no body. A null skuId or qty drops that key from the query string.
     */
    @POST("webapi/promotion/engine-calculate")
    suspend fun calculatePromotionEngine(
        @Query("shopId") shopId: Int,
        @Query("promotionId") promotionId: Int,
        @Query("skuId") skuId: Int?,
        @Query("qty") qty: Int?,
    ): Response<JsonElement>

    /**
     * shopId is a String here, unlike the Int shop ids elsewhere. startDateTs and endDateTs are
     * Long values sent as they are.
     */
    @GET("webapi/invite/history")
    suspend fun getInviteHistory(
        @Query("shopId") shopId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("startDateTs") startDateTs: Long,
        @Query("endDateTs") endDateTs: Long,
    ): Response<InviteHistoryResponse>

    /**
     * Both ids are Long, and the detail call below takes the same pair on a sub-path.
     */
    @GET("webapi/invite/promo-code")
    suspend fun getInvitePromoCode(
        @Query("sourceId") sourceId: Long,
        @Query("eventId") eventId: Long,
    ): Response<InvitePromoCodeResponse>

    @GET("webapi/invite/promo-code/detail")
    suspend fun getInvitePromoCodeDetail(
        @Query("sourceId") sourceId: Long,
        @Query("eventId") eventId: Long,
    ): Response<InvitePromoCodeDetailResponse>

    @GET("webapi/member/crm-tier")
    suspend fun getCrmMemberTier(@Query("shopId") shopId: Int): Response<CrmMemberTierData>

    @GET("webapi/login/country-profiles")
    suspend fun getCountryProfileList(@Query("shopId") shopId: Int): Response<GetCountryProfileListResponse>

    /**
     * couponId is a Long, as in the coupon calls, while shopId stays an Int.
     */
    @GET("webapi/coupon/available-locations")
    suspend fun getAvailableLocationsByECouponId(
        @Query("shopId") shopId: Int,
        @Query("couponId") couponId: Long,
    ): Response<CouponAvailableLocationResponse>
}
