/*
 * Member-settings calls on ShopApi.api, wrapped in Flowables by flowableOf. Each subscription runs
 * a fresh blocking Call and emits its body, or fails as handleResponse throws. Everything goes
 * through one lazily built instance, whose Retrofit service is made on first use.
 * updateEmailNotificationSetting goes through Service and sets no schedulers, while the static
 * setLocationReferee composes SchedulerTransformer.
 */
package com.torlanix.retrofit

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.switchemaillang.EmailNotificationData
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import util.SchedulerTransformer

/** Member settings calls of the shop server, as Rx streams. */
class TorlaNixApiClient private constructor() {

    interface MemberSettingService {
        @POST("api/member/email-notification")
        fun updateEmailNotificationSetting(@Query("shopId") shopId: Int, @Body data: EmailNotificationData): Call<ReturnCode>

        @POST("api/referee/location")
        fun setLocationReferee(@Body request: LocationRefereeRequest): Call<ReturnCode>
    }

    /**
     * Sent as the request body through ShopApi's Gson converter, so these property names become
     * the JSON keys, e.g. isNeedRefereeLogin.
     */
    data class LocationRefereeRequest(
        val refereeLoginId: String?,
        val sku: String?,
        val locationId: Int,
        val refereeId: String?,
        val isNeedRefereeLogin: Boolean,
    )

    /**
     * The constructor is internal; outside code reaches the single instance through service.
     */
    class Service internal constructor(private val api: MemberSettingService) {
        fun updateEmailNotificationSetting(shopId: Int, data: EmailNotificationData): Flowable<ReturnCode> =
            flowableOf { api.updateEmailNotificationSetting(shopId, data) }
    }

    /**
     * Private, yet the companion's setLocationReferee reaches it through instance.
     */
    private val api: MemberSettingService by lazy { ShopApi.api.create(MemberSettingService::class.java) }

    val service: Service by lazy { Service(api) }

    companion object {
        @JvmStatic
        val instance: TorlaNixApiClient by lazy { TorlaNixApiClient() }

        /** Binds the member to the referee of a store location; runs on IO and answers on the main thread. */
        @JvmStatic
        fun setLocationReferee(
            refereeLoginId: String?,
            sku: String?,
            locationId: Int,
            refereeId: String?,
            hasNeedRefereeLogin: Boolean,
        ): Flowable<ReturnCode> =
            flowableOf { instance.api.setLocationReferee(LocationRefereeRequest(refereeLoginId, sku, locationId, refereeId, hasNeedRefereeLogin)) }
                .compose(SchedulerTransformer())
    }
}
