/*
 * Shows radio buttons for the languages in the argument list, or only the current one, with the
 * stored language checked. It then fetches the member's email setting and stores it in the view
 * model and in preferences, and checks the button for its language. getEmailLangPreferences builds
 * the preferences object once and hooks a listener that copies language changes into the view
 * model.
 */
package com.torlanix.switchemaillang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.membercard.MemberApiRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torlanix.switchlang.choiceRadioGroup
import com.torlanix.switchlang.languageName
import kotlinx.coroutines.launch
import retailstore.CheckedChangeListener

/**
 * Lists the languages notification mails can be sent in (BCP 47 tags in the "languages" argument);
 * picking one stores it and updates the member's setting on the server.
 */
class SwitchEmailLangFragment : Fragment() {

    private var emailLangPreferences: EmailLangPreferences? = null

    val notificationViewModel: NotificationViewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    val disposableManager = DisposableManager()

    /**
     * Built on first call and cached. It needs the fragment to be attached, because requireContext
     * throws otherwise.
     */
    fun getEmailLangPreferences(): EmailLangPreferences =
        emailLangPreferences ?: EmailLangPreferences(requireContext()).also { preferences ->
            preferences.addListener { notificationViewModel.onEmailLangChanged(it) }
            emailLangPreferences = preferences
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val current = getEmailLangPreferences().getEmailLangType()
        // Without the argument, only the current language is offered.
        val languages = arguments?.getStringArrayList(ARG_LANGUAGES) ?: arrayListOf(current)
        val group = choiceRadioGroup(context, languages, current, CheckedChangeListener(this), ::languageName)
        viewLifecycleOwner.lifecycleScope.launch {
            // Null member info, or an "emailNotification" that is not an object, ends this
            // quietly.
            val setting = MemberApiRepository().getMemberCardMemberInfo()?.get("emailNotification") as? JsonObject ?: return@launch
            val data = Gson().fromJson(setting, EmailNotificationData::class.java)
            notificationViewModel.setEmailNotificationData(data)
            // commit writes synchronously, so the next getEmailLangType already returns the
            // server's language.
            getEmailLangPreferences().sharedPreferences.edit().putString(EmailLangPreferences.KEY_EMAIL_LANG_TYPE, data.emailLangType).commit()
            // Buttons carry their language as their tag. If the server's language is not offered,
            // nothing is checked. check notifies the group's listener as a user pick would, unless
            // that button is already checked.
            group.findViewWithTag<View>(data.emailLangType)?.let { group.check(it.id) }
        }
        return group
    }

    override fun onDestroy() {
        // clear disposes every pending subscription but leaves the container usable.
        disposableManager.compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val ARG_LANGUAGES = "languages"
    }
}
