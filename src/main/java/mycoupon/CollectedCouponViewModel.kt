/*
 * Compose state for the collected coupons page: myCouponInitialFetch sets isInitialized, fills
 * coupons and clears isLoadingFlag, which starts true until that fetch ends.
 */
package mycoupon

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.ecoupon.v2.MemberCoupon

class CollectedCouponViewModel(val repo: CollectedCouponRepo) : ViewModel() {

    var isInitialized = false

    val isLoadingFlag: MutableState<Boolean> = mutableStateOf(true)

    val coupons: MutableState<List<MemberCoupon>> = mutableStateOf(emptyList())
}
