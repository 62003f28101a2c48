package com.torlanix.switchemaillang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlanix.switchlang.choiceRadioGroup
import com.torlanix.switchlang.languageName
import retailstore.CheckedChangeListener

/**
 * Lists the languages notification mails can be sent in (BCP 47 tags in the "languages" argument);
 * picking one stores it and updates the member's setting on the server.
 */
class SwitchEmailLangFragment : Fragment() {

    private var emailLangPreferences: EmailLangPreferences? = null

    val notificationViewModel: NotificationViewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    val disposableManager = DisposableManager()

    fun getEmailLangPreferences(): EmailLangPreferences =
        emailLangPreferences ?: EmailLangPreferences(requireContext()).also { preferences ->
            preferences.addListener { notificationViewModel.onEmailLangChanged(it) }
            emailLangPreferences = preferences
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val current = getEmailLangPreferences().getEmailLangType()
        val languages = arguments?.getStringArrayList(ARG_LANGUAGES) ?: arrayListOf(current)
        return choiceRadioGroup(context, languages, current, CheckedChangeListener(this), ::languageName)
    }

    override fun onDestroy() {
        disposableManager.compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val ARG_LANGUAGES = "languages"
    }
}
