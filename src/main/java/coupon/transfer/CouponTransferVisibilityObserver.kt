package coupon.transfer

import android.view.View
import androidx.lifecycle.Observer

/**
 * Loading Observer, show loading spinner while it is loading
 */
class CouponTransferVisibilityObserver(private val view: View) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        view.visibility =
            if (isLoading) View.VISIBLE
            else View.GONE
    }
}
