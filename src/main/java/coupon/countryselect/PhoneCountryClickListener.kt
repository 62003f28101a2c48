/*
 * Click handler that opens the country selector for the given PhoneInputView with the stored
 * country list, forwarding the picked country to onSelectCountryCode. Both branches on kind make
 * the same call.
 */
package coupon.countryselect

import android.view.View
import com.torlanix.module.coupon.uiv2.transfer.view.PhoneInputView
import transfer.phone.CountryCode

internal class PhoneCountryClickListener(private val data: List<CountryCode>, private val phoneInputView: PhoneInputView, private val onSelectCountryCode: (CountryCode) -> Unit, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> PhoneInputView.openCountrySelector(data, phoneInputView, onSelectCountryCode)
            else -> PhoneInputView.openCountrySelector(data, phoneInputView, onSelectCountryCode)
        }
    }
}
