/*
 * Loads coupon lists through CouponRepository in viewModelScope coroutines and publishes them
 * through one LiveData. Both loaders write the same _couponList, so whichever call finishes last
 * decides what observers see. A failed call leaves the previous value in place.
 */
package coupon.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.php.PhpCouponList
import config.AppConfig
import kotlinx.coroutines.launch
import logging.ErrorLogger
import repository.CouponRepository

class StoreCouponListViewModel(
    private val repo: CouponRepository,
) : ViewModel() {

    private val _couponList = MutableLiveData<PhpCouponList>()
    val couponList: LiveData<PhpCouponList>
        get() = _couponList

    fun getAllStoreCoupons(printErrorLog: Boolean) {
        // Setting value directly relies on viewModelScope running on the main dispatcher.
        viewModelScope.launch {
            try {
                // A null anywhere in the page chain falls back to a PhpCouponList built with no
                // arguments, so observers still get an update.
                _couponList.value = (repo.getCouponListPage()?.page?.couponListPage?.let { data ->
                    PhpCouponList(data)
                } ?: PhpCouponList())
            } catch (throwable: Throwable) {
                // Failures are swallowed; they are only logged when asked for
                if (printErrorLog) ErrorLogger.log(throwable)
            }
        }
    }

    fun getMyStoreCoupons(printErrorLog: Boolean) {
        viewModelScope.launch {
            try {
                // The shop id is read from AppConfig each time this runs.
                _couponList.value = repo.getMyCouponList(AppConfig.instance.getShopId())
            } catch (throwable: Throwable) {
                // Failures are swallowed; they are only logged when asked for
                if (printErrorLog) ErrorLogger.log(throwable)
            }
        }
    }
}
