/*
 * Wraps the two network lookups the coupon transfer screen needs: checking a phone number for a
 * country, and fetching the country profiles for the configured shop. The Context is kept so the
 * view model can build CurrencyConfig from it.
 */
package coupon.transfer

import android.content.Context
import app.api.coroutine.LoginApiHolder
import app.api.coroutine.WebApiClient
import com.torlanix.data.model.login.CheckPhoneNumberResponse
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.retrofit.unwrapBody
import config.NyConfigV2

class CouponTransferRepo(val context: Context) {

    suspend fun checkPhoneNumber(countryCode: String, phoneNumber: String): CheckPhoneNumberResponse {
        // The service takes the phone number before the country code.
        return LoginApiHolder.loginApiService.checkPhoneNumber(phoneNumber, countryCode).unwrapBody()
    }

    suspend fun getCountryProfileList(): List<CountryProfile> {
        return WebApiClient.getCountryProfileList(NyConfigV2.shopId).data
    }
}
