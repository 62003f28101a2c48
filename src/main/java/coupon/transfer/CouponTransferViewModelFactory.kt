/*
 * Creates CouponTransferViewModel with a repo built from the application context, so the view
 * model never holds an activity context. A request for any other class throws
 * IllegalArgumentException.
 */
package coupon.transfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CouponTransferViewModelFactory(
    private val context: Context,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CouponTransferViewModel::class.java)) {
            return CouponTransferViewModel(
                CouponTransferRepo(context.applicationContext),
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
