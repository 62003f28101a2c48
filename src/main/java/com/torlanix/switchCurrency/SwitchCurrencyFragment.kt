/*
 * Shows the supported currency codes from CurrencyConfig as radio buttons, with the current
 * currency checked. CheckedChangeListener handles the user's pick.
 */
package com.torlanix.switchCurrency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torlanix.switchlang.choiceRadioGroup
import currency.CurrencyConfig
import retailstore.CheckedChangeListener

/** Lists the shop's currencies; picking one switches the app to it. */
class SwitchCurrencyFragment : Fragment() {

    lateinit var mLocaleConfig: CurrencyConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, so it is set before onCreateView needs it.
        mLocaleConfig = CurrencyConfig(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return choiceRadioGroup(context, mLocaleConfig.supportCurrencyCodes, mLocaleConfig.currency, CheckedChangeListener(this))
    }
}
