package com.torlanix.switchemaillang

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/** The language of the member's notification mails, kept on the device. */
class EmailLangPreferences(context: Context) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences("email_lang", Context.MODE_PRIVATE)

    private val listeners = mutableListOf<(String) -> Unit>()

    fun getEmailLangType(): String = sharedPreferences.getString(KEY_EMAIL_LANG_TYPE, null) ?: Locale.getDefault().toLanguageTag()

    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
    }

    /** Tells listeners the mail language changed after key was written to preferences. */
    fun onPreferenceChanged(key: String, preferences: SharedPreferences) {
        if (key == KEY_EMAIL_LANG_TYPE) {
            val type = preferences.getString(key, null) ?: return
            listeners.toList().forEach { it(type) }
        }
    }

    companion object {
        const val KEY_EMAIL_LANG_TYPE = "com.torlanix.email.lang.type"
    }
}
