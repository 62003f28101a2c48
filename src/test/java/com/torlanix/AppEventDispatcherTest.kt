package com.torlanix

import android.os.Looper.getMainLooper
import appevent.AdPopupEvent
import appevent.AnnouncementEvent
import com.torlanix.AppEventDispatcher.EventType
import com.torlanix.popupad.PopupAdWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppEventDispatcherTest {

    @Test
    fun postsOnePendingTypePerCallByOrderOnceEveryCheckPasses() {
        val d = AppEventDispatcher()
        val ad = PopupAdWrapper(1, "img", null)
        with(AppEventDispatcher) { popupAdWrapper = ad; announcementId = 7; announcementMessage = "hi"; forceLogoutMessage = null }
        listOf(EventType.Ad, EventType.ForceLogout, EventType.Announcement, EventType.Announcement).forEach(d::enqueue)
        fun dispatch() = d.dispatchNextEvent().also { shadowOf(getMainLooper()).idle() }
        d.isStarted = true; d.isSplashShown = true; d.isConsentChecked = true; d.isLoginChecked = true
        d.isAnnouncementChecked = true; d.isTradesChecked = true; d.isCouponChecked = true; d.isPopupChecked = true
        dispatch() // permission not yet checked: nothing leaves the queue
        assertNull(d.announcementLiveData.value.value)

        d.isPermissionChecked = true
        dispatch()
        assertEquals(AnnouncementEvent(7, "hi"), d.announcementLiveData.value.value)
        assertNull(d.adLiveData.value.value)
        dispatch() // ForceLogout without a message is consumed, posting nothing
        dispatch()
        assertNull(d.forceLogoutLiveData.value.value)
        assertEquals(AdPopupEvent(ad), d.adLiveData.value.value)
    }
}
