/*
 * Runs a coupon transfer in steps. fetchPhoneCountryCode loads the country list and marks as
 * selected the entries whose alias matches the CurrencyConfig country code. submit checks the
 * recipient phone number for the first selected country. transfer sends the coupon using couponId
 * and recipientId, which the caller sets beforehand. Outcomes reach the screen as one-shot
 * TransferState events, while loading reports work in progress. Both submit and transfer read the
 * shared country list, so they find no selected country until a fetch has succeeded.
 */
package coupon.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.coroutine.CouponApiClient
import config.NyConfigV2
import currency.CurrencyConfig
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.ErrorLogger
import api.ReturnCode
import transfer.phone.CountryCode
import transfer.phone.TransferState
import uistate.CouponTransferUiState

class CouponTransferViewModel(
    private val repo: CouponTransferRepo,
) : ViewModel() {
    private val mutableUiState = MutableLiveData<CouponTransferUiState>()
    val uiState: LiveData<CouponTransferUiState> = mutableUiState

    /**
     * Starts empty, so submit emits Idle and transfer sends nothing until a fetch fills it.
     */
    internal val mutableCountryProfiles =
        MutableLiveData<List<CountryCode>>(emptyList())
    val countryProfiles: LiveData<List<CountryCode>> = mutableCountryProfiles

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEvent = SingleLiveEvent<TransferState>()
    val event: LiveData<TransferState> = mutableEvent

    /**
     * Both must be set before transfer runs; if either is null, transfer emits no event and only
     * clears loading.
     */
    var couponId: Long? = null
    var recipientId: Long? = null

    fun submit(phoneNumber: String) {
        // If several entries are flagged, the first one in list order is used.
        val selectedCountryCode = countryProfiles.value?.firstOrNull { it.isSelected }

        // An empty number or a missing selection emits Idle at once and makes no network call.
        if (selectedCountryCode != null && phoneNumber.isNotEmpty()) {
            mutableLoading.value = true

            viewModelScope.launch {
                try {
                    // The alias is upper-cased before sending; for example, "ab" becomes "AB".
                    val result = repo.checkPhoneNumber(
                        selectedCountryCode.aliasCode.uppercase(),
                        phoneNumber,
                    )

                    when (result.returnCode) {
                        "API3701" -> {
                            // With two or more countries, the confirmation carries the selected
                            // country code. With one country, or an empty list, it carries an
                            // empty string.
                            mutableEvent.value =
                                if ((countryProfiles.value?.size ?: 0) > 1) {
                                    TransferState.TransferDoubleConfirm(
                                        selectedCountryCode.countryCode,
                                        phoneNumber,
                                    )
                                } else {
                                    TransferState.TransferDoubleConfirm("", phoneNumber)
                                }
                        }

                        "API3702" -> {
                            mutableEvent.value = TransferState.Loading
                        }

                        else -> {
                            // A null message emits no event; the finally block still clears
                            // loading.
                            result.message?.let {
                                mutableEvent.value = TransferState.OnPhoneCheckError(it)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                    // A throwable with no message produces an error event with an empty string.
                    mutableEvent.value = TransferState.OnPhoneCheckError(t.message ?: "")
                } finally {
                    // Runs on success, error and exception alike, so the loading flag cannot stay
                    // set after a check.
                    mutableLoading.value = false
                }
            }
        } else {
            mutableEvent.value = TransferState.Idle
        }
    }

    /**
     * logError only decides whether failures are logged. On failure the list keeps its
     * previous value, initially empty, so submit and transfer find no selected country.
     */
    fun fetchPhoneCountryCode(logError: Boolean = false) {
        viewModelScope.launch {
            try {
                // This is read before the profile request, so a failure here also skips the fetch
                // and leaves the list unchanged.
                val countryCode = CurrencyConfig(repo.context).getCountryCode()
                val countryProfileList = repo.getCountryProfileList()

                // Null fields become empty strings. For example, alias "ab" and code "123" give
                // the display code "ab+123", and a missing alias gives "+123".
                val countryCodeList = countryProfileList.map { countryProfile ->
                    val displayCode =
                        (countryProfile.aliasCode ?: "") + "+" + (countryProfile.countryCode ?: "")
                    // A null alias code gives false as the last argument without calling equals.
                    CountryCode(
                        countryProfile.id,
                        displayCode,
                        countryProfile.aliasCode ?: "",
                        countryProfile.englishName ?: "",
                        countryProfile.name ?: "",
                        countryProfile.countryCode ?: "",
                        countryProfile.aliasCode?.let {
                            // The comparison ignores case, so "AB" matches "ab". Several profiles
                            // can end up selected if their aliases repeat.
                            it.equals(
                                countryCode,
                                true
                            )
                        } ?: false
                    )
                }

                mutableCountryProfiles.value = countryCodeList
            } catch (t: Throwable) {
                if (logError) {
                    ErrorLogger.log(t)
                }
            }
        }
    }

    /**
     * The phone number is sent as the security code. This method never sets loading to true; it
     * only clears it when it finishes.
     */
    fun transfer(logError: Boolean = false, phoneNumber: String) {
        viewModelScope.launch {
            try {
                val selectedCountryCode = countryProfiles.value?.firstOrNull { it.isSelected }

                val cId = couponId
                val rId = recipientId

                if (cId != null && rId != null && selectedCountryCode != null) {
                    val response = CouponApiClient.transferCoupon(
                        partner = NyConfigV2.shopId,
                        couponId = cId,
                        transfereeId = rId,
                        securityCode = phoneNumber,
                        countryCode = selectedCountryCode.aliasCode
                    )

                    // API0001 means success and API0004 means an invalid coupon; every other code,
                    // including unrecognised ones, becomes a general transfer error.
                    mutableEvent.value = when (ReturnCode.from(response.returnCode)) {
                        ReturnCode.API0001 -> {
                            TransferState.OnTransferSuccess
                        }

                        ReturnCode.API0004 -> {
                            TransferState.OnTransferCouponInvalidError(response.message ?: "")
                        }

                        else -> {
                            TransferState.OnTransferError(response.message ?: "")
                        }
                    }
                }
            } catch (t: Throwable) {
                if (logError) {
                    ErrorLogger.log(t)
                }
                // The error event is emitted whether or not logging is enabled.
                mutableEvent.value = TransferState.OnTransferError(t.message ?: "")
            } finally {
                mutableLoading.value = false
            }
        }
    }
}
