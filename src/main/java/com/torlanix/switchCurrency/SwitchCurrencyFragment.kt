package com.torlanix.switchCurrency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import currency.CurrencyConfig
import retailstore.CheckedChangeListener

/** Lists the shop's currencies; picking one switches the app to it. */
class SwitchCurrencyFragment : Fragment() {

    lateinit var mLocaleConfig: CurrencyConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mLocaleConfig = CurrencyConfig(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return RadioGroup(context).apply {
            mLocaleConfig.supportCurrencyCodes.forEach { code ->
                val button = RadioButton(context).apply {
                    id = View.generateViewId()
                    text = code
                    tag = code
                }
                addView(button)
                if (code == mLocaleConfig.currency) check(button.id)
            }
            setOnCheckedChangeListener(CheckedChangeListener(this@SwitchCurrencyFragment))
        }
    }
}
