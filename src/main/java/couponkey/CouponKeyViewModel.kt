/*
 * Runs each exchange in viewModelScope, so it stops when the view model is cleared, and publishes
 * the answer as Compose state.
 */
package couponkey

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.ecoupon.v2.ExchangeCouponKeyResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.ErrorLogger

class CouponKeyViewModel(val repo: CouponKeyRepo) : ViewModel() {

    /**
     * The server's answer to the last exchange, null until one ends.
     */
    val exchangeResult = mutableStateOf<ExchangeCouponKeyResponse?>(null)

    fun exchangeCouponKey(couponKey: String) {
        viewModelScope.launch {
            try {
                exchangeResult.value = repo.exchangeCouponKey(couponKey)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }
}
