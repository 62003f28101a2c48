package com.torlanix.switchlang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import currency.CurrencyConfig
import java.util.Locale
import retailstore.CheckedChangeListener

/** Lists the app languages (BCP 47 tags in the "languages" argument); picking one switches to it. */
class SwitchLangFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val current = CurrencyConfig(context).getLanguage()
        val languages = arguments?.getStringArrayList(ARG_LANGUAGES) ?: arrayListOf(current)
        return RadioGroup(context).apply {
            languages.forEach { language ->
                val button = RadioButton(context).apply {
                    id = View.generateViewId()
                    text = Locale.forLanguageTag(language).let { it.getDisplayName(it) }
                    tag = language
                }
                addView(button)
                if (language == current) check(button.id)
            }
            setOnCheckedChangeListener(CheckedChangeListener(this@SwitchLangFragment))
        }
    }

    companion object {
        const val ARG_LANGUAGES = "languages"
    }
}
