/*
 * Checks that AppEventDispatcher posts at most one queued event per dispatchNextEvent call.
 * Nothing is posted until every start-up flag, permission included, is set. Events then come out
 * in the dispatcher's own order rather than the order they were enqueued.
 */
package com.torlanix

import android.os.Looper.getMainLooper
import appevent.AdPopupEvent
import appevent.AnnouncementEvent
import com.torlanix.AppEventDispatcher.EventType.*
import com.torlanix.popupad.PopupAdWrapper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppEventDispatcherTest {

    @Test
    fun postsOneTypePerCallByOrderOnceAllChecksPass() {
        val d = AppEventDispatcher()
        val ad = PopupAdWrapper(1, "i", null)
        // Event content is set on the companion before enqueueing; forceLogoutMessage is null, so
        // that event posts nothing.
        with(AppEventDispatcher) { popupAdWrapper = ad; announcementId = 7; announcementMessage = "hi"; forceLogoutMessage = null }
        listOf(Ad, ForceLogout, Announcement, Announcement).forEach(d::enqueue)
        // Idles the main looper after each call so posted LiveData values land before the asserts.
        fun dispatch() = d.dispatchNextEvent().also { shadowOf(getMainLooper()).idle() }
        d.apply { isStarted = true; isSplashShown = true; isConsentChecked = true; isLoginChecked = true
            isAnnouncementChecked = true; isTradesChecked = true; isCouponChecked = true; isPopupChecked = true }
        dispatch() // permission unchecked
        assertNull(d.announcementLiveData.value.value)

        d.isPermissionChecked = true
        // Announcement comes out first, although Ad and ForceLogout were enqueued before it.
        dispatch()
        assertEquals(AnnouncementEvent(7, "hi"), d.announcementLiveData.value.value)
        dispatch() // ForceLogout: no message, consumed
        dispatch()
        assertEquals(AdPopupEvent(ad), d.adLiveData.value.value)
    }
}
