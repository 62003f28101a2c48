/*
 * Declares one Retrofit suspend GET that sends a phone number and its country code as query
 * parameters and returns the typed check result wrapped in Response.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.login.CheckPhoneNumberResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LoginApiService {

    @GET("webapi/login/check-phone-number")
    suspend fun checkPhoneNumber(
        @Query("phoneNumber") phoneNumber: String,
        @Query("countryCode") countryCode: String,
    ): Response<CheckPhoneNumberResponse>
}
