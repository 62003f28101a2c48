package com.torlanix.switchemaillang

import androidx.lifecycle.ViewModel

/** The member's email notification setting as last loaded, kept in step with language changes. */
class NotificationViewModel : ViewModel() {

    private var data: EmailNotificationData? = null

    fun getEmailNotificationData(): EmailNotificationData? = data

    fun setEmailNotificationData(data: EmailNotificationData?) {
        this.data = data
    }

    fun onEmailLangChanged(emailLangType: String) {
        data = data?.copy(emailLangType = emailLangType)
    }
}
