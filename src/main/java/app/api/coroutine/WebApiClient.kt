/*
 * Wraps two Retrofit service interfaces, one for the web API and one for the CDN, in a singleton
 * of suspend functions that forward their arguments to matching service methods. Most results pass
 * through handleResponse and come back as the parsed body type; getVIPMemberDisplaySettings and
 * getCrmMemberTier instead hand back the raw Retrofit Response. Both service fields are lateinit
 * and shared by every caller, so they must be assigned before the first request or the access
 * throws UninitializedPropertyAccessException. Coupon filters are converted to their value before
 * sending, and shopLocations offers the location lookup as an RxJava Single for callers outside
 * coroutines.
 */
package app.api.coroutine

import com.torlanix.data.model.ecoupon.v2.CouponAvailabilityResponse
import com.torlanix.data.model.ecoupon.v2.CouponAvailableLocationResponse
import com.torlanix.data.model.ecoupon.v2.CouponChannel
import com.torlanix.data.model.ecoupon.v2.CouponFilterSettingResponse
import com.torlanix.data.model.ecoupon.v2.CouponListResponse
import com.torlanix.data.model.ecoupon.v2.CouponSort
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.data.model.invitecode.InviteHistoryResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeDetailResponse
import com.torlanix.data.model.invitecode.InvitePromoCodeResponse
import com.torlanix.data.model.login.GetCountryProfileListResponse
import com.torlanix.data.model.memberzone.CrmMemberTierData
import com.torlanix.data.model.memberzone.MemberCollectionIdResponse
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings
import com.torlanix.data.model.newo2o.CityAreaListRoot
import com.torlanix.data.model.newo2o.LocationListByCityRoot
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.data.model.newo2o.LocationListRoot
import com.torlanix.data.model.promotion.PromotionAdditionalInfoResponse
import com.torlanix.data.model.promotion.PromotionTabResponse
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode
import com.torlanix.retrofit.apiservice.CdnServiceKt
import com.torlanix.retrofit.apiservice.WebApiServiceKt
import com.torlanix.retrofit.handleResponse
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import promotion.PromotionSource
import retrofit2.Response

object WebApiClient {

    /**
     * Carries the non-CDN endpoints; read on every call, so reassigning it redirects all later
     * requests made through this object.
     */
    lateinit var webApiService: WebApiServiceKt
    /**
     * Carries the CDN endpoints, which take the cache-expiry style arguments seen in several
     * methods below.
     */
    lateinit var webCdnService: CdnServiceKt

    suspend fun getVIPMemberDisplaySettings(shopId: Int): Response<VIPMemberDisplaySettings> {
        return webApiService.getVIPMemberDisplaySettings(shopId)
    }

    suspend fun getPromotionAdditionalInfo(shopId: Int, promotionId: Int): PromotionAdditionalInfoResponse {
        // The third argument is always the literal "list"; getShopPromotionDiscountList passes the
        // same literal.
        return handleResponse(webCdnService.getPromotionAdditionalInfo(shopId, promotionId, "list"))
    }

    suspend fun getShopLocationList(shopId: Int, latitude: Double?, longitude: Double?): LocationListRoot {
        // Latitude and longitude may be null and are forwarded unchanged; shopLocations calls this
        // with both null.
        return handleResponse(webApiService.getLocationList(shopId, latitude, longitude))
    }

    /** The shop's locations as the list CouponLocationMerger takes, requested when subscribed to. */
    @JvmStatic
    fun shopLocations(shopId: Int): Single<ArrayList<LocationListDataList>> =
        Single.fromCallable { runBlocking { getShopLocationList(shopId, null, null).locations() } }

    /**
     * Unlike the by-city and by-area lookups below, this request takes no page number, yet returns
     * the same LocationListByCityRoot type.
     */
    suspend fun getOverseaLocationList(shopId: Int, cityId: Int, areaId: Int): LocationListByCityRoot {
        return handleResponse(webApiService.getOverseaLocationList(shopId, cityId, areaId))
    }

    /**
     * Paged by the caller through page; this method fetches only the one page it is given.
     */
    suspend fun getLocationListByCity(shopId: Int, cityId: Int, areaId: Int, page: Int): LocationListByCityRoot {
        return handleResponse(webApiService.getLocationListByCity(shopId, cityId, areaId, page))
    }

    /**
     * Same arguments and result type as getLocationListByCity, but sent to the service's by-area
     * endpoint.
     */
    suspend fun getShopLocationListByArea(shopId: Int, cityId: Int, areaId: Int, page: Int): LocationListByCityRoot {
        return handleResponse(webApiService.getLocationListByArea(shopId, cityId, areaId, page))
    }

    suspend fun getShopCityAreaList(shopId: Int): CityAreaListRoot {
        return handleResponse(webApiService.getCityAreaList(shopId))
    }

    /**
     * The cache-expiry argument here is a Long, while other CDN calls in this object take an Int
     * or a String, so callers must pass the type each method declares.
     */
    suspend fun getPromotionEngineDetail(shopId: Int, promotionId: Int, typeId: Int, language: String, cacheExpiredDate: Long): PromotionEngineDetail {
        return handleResponse(webCdnService.getPromotionEngineDetail(shopId, promotionId, typeId, language, cacheExpiredDate))
    }

    suspend fun isMatchedUserScopes(shopId: Int, promotionId: Int): PromotionEngineIsMatchedUserScopesReturnCode {
        return handleResponse(webApiService.isMatchedUserScopes(shopId, promotionId))
    }

    suspend fun getInviteHistory(
        shopId: String,
        page: Int,
        pageSize: Int,
        startDateTs: Long,
        endDateTs: Long
    ): InviteHistoryResponse {
        // shopId is a String for this endpoint, not the Int used elsewhere; the two timestamps are
        // forwarded as given, with no range check.
        return handleResponse(webApiService.getInviteHistory(shopId, page, pageSize, startDateTs, endDateTs))
    }

    suspend fun getInvitePromoCode(
        sourceId: Long,
        eventId: Long
    ): InvitePromoCodeResponse {
        // Keyed only by sourceId and eventId; no shop id is sent.
        return handleResponse(webApiService.getInvitePromoCode(sourceId, eventId))
    }

    suspend fun getInvitePromoCodeDetail(
        sourceId: Long,
        eventId: Long
    ): InvitePromoCodeDetailResponse {
        return handleResponse(webApiService.getInvitePromoCodeDetail(sourceId, eventId))
    }

    suspend fun getPromotionTabList(shopId: Int): PromotionTabResponse {
        return handleResponse(webCdnService.getPromotionTabList(shopId))
    }

    /**
     * promotionType and promotionSource may be null; a null promotionSource yields a null source
     * code through the safe call.
     */
    suspend fun getShopPromotionDiscountList(
        shopId: Int,
        page: Int,
        language: String,
        cacheExpiredDateTime: Int,
        promotionDisplayTypeId: Int,
        sortBy: String,
        order: String,
        promotionType: Int?,
        promotionSource: PromotionSource?
    ): PromotionDiscount {
        // The literal "list" is placed between promotionType and the source code, so argument
        // order must match the service method exactly.
        return handleResponse(webCdnService.getShopPromotionDiscountList(
            shopId,
            page,
            language,
            cacheExpiredDateTime,
            promotionDisplayTypeId,
            sortBy,
            order,
            promotionType,
            "list",
            promotionSource?.sourceCode))
    }

    /**
     * Like getVIPMemberDisplaySettings, this returns the unwrapped Response, so the caller must
     * check the status and body itself.
     */
    suspend fun getCrmMemberTier(shopId: Int): Response<CrmMemberTierData> {
        return webApiService.getCrmMemberTier(shopId)
    }

    /**
     * The cache-expiry value is a String for this endpoint and is forwarded unparsed.
     */
    suspend fun getShopPayShippingTypeDisplaySettingList(shopId: Int, cacheExpiredDate: String): ShopPayShippingReturnCode {
        return handleResponse(webCdnService.getShopPayShippingTypeDisplaySettingList(shopId, cacheExpiredDate))
    }

    suspend fun getCountryProfileList(shopId: Int): GetCountryProfileListResponse {
        return handleResponse(webApiService.getCountryProfileList(shopId))
    }

    /**
     * priceFrom and priceTo come with channel between them; the named arguments below keep each
     * value bound to the right service parameter whatever its position.
     */
    suspend fun getCouponList(
        shopId: Int,
        page: Int,
        size: Int,
        cacheExpiredTime: Int,
        couponType: CouponType,
        priceFrom: Long,
        channel: CouponChannel,
        priceTo: Long,
        sort: CouponSort,
    ): CouponListResponse {
        // Enum-like filters are sent as their value, not the object.
        return handleResponse(
            webCdnService.getCouponList(
                shopId = shopId,
                page = page,
                size = size,
                cacheExpiredTime = cacheExpiredTime,
                couponType = couponType.value,
                priceFrom = priceFrom,
                channel = channel.value,
                priceTo = priceTo,
                sort = sort.value
            )
        )
    }

    suspend fun getCouponFilterSettings(shopId: Int): CouponFilterSettingResponse {
        return handleResponse(
            webCdnService.getCouponFilterSettings(shopId)
        )
    }

    suspend fun getCouponAvailability(
        shopId: Int,
        couponId: Long,
        couponType: CouponType,
    ): CouponAvailabilityResponse {
        // A null couponType.value is replaced by an empty string here, whereas getCouponList
        // forwards couponType.value as it is.
        return handleResponse(
            webCdnService.getCouponAvailability(
                shopId = shopId,
                couponId = couponId,
                couponType = couponType.value ?: ""
            )
        )
    }

    suspend fun getAvailableLocationsByECouponId(
        shopId: Int,
        couponId: Long
    ): CouponAvailableLocationResponse {
        // Unlike the other coupon requests, which use the CDN service, this one goes through
        // webApiService.
        return handleResponse(
            webApiService.getAvailableLocationsByECouponId(
                shopId = shopId,
                couponId = couponId
            )
        )
    }

    suspend fun getMemberCollectionIds(shopId: Int, memberId: String): MemberCollectionIdResponse {
        // memberId is sent as a String alongside the shop id, through the CDN service.
        return handleResponse(webCdnService.getMemberCollectionIds(shopId, memberId))
    }
}
