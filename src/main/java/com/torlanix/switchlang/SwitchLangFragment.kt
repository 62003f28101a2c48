/*
 * Shows the languages from the "languages" argument as radio buttons labelled in their own
 * language, with the app's current language checked.
 */
package com.torlanix.switchlang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import currency.CurrencyConfig
import retailstore.CheckedChangeListener

/** Lists the app languages (BCP 47 tags in the "languages" argument); picking one switches to it. */
class SwitchLangFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The current language is read from CurrencyConfig.
        val current = CurrencyConfig(context).getLanguage()
        // Without the argument, only the current language is listed.
        val languages = arguments?.getStringArrayList(ARG_LANGUAGES) ?: arrayListOf(current)
        return choiceRadioGroup(context, languages, current, CheckedChangeListener(this), ::languageName)
    }

    companion object {
        const val ARG_LANGUAGES = "languages"
    }
}
