/*
 * Tests, under Robolectric, the start-up dialogs, the web page's event bridge and the notification
 * tab's mark-all-read flow, waiting on conditions rather than on fixed delays. shown() and next()
 * walk the chain of start dialogs: next() confirms the current dialog and then waits until a
 * different dialog object is the latest one. Each test starts through the shared launch helper and
 * checks its result through LoginManager, the AnalyticsTracker singleton or the texts on screen.
 */
package com.torlanix.shop

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.SystemClock
import android.widget.ImageView
import app.R
import com.torlanix.product.productplus.TorlanixWebActivity
import com.torlanix.px.main.PxShopMainFragment
import config.NyConfigV2
import events.WebEvents
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil
import tracking.AnalyticsTracker
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class EventsTest {

    /**
     * Waits until any alert dialog has been shown, because getLatestAlertDialog() returns null
     * before the first one appears.
     */
    private fun shown(): AlertDialog {
        waitUntil { getLatestAlertDialog() != null }
        return getLatestAlertDialog()
    }

    private fun next(): AlertDialog {
        // Confirms the dialog now showing, which is what moves the app on to its next start
        // dialog.
        val shown = shown().apply { getButton(BUTTON_POSITIVE).performClick() }
        // The check uses reference inequality, so the wait only ends once a new dialog object has
        // become the latest one.
        waitUntil { getLatestAlertDialog() !== shown }
        return getLatestAlertDialog()
    }

    @Test
    fun startShowsAnnouncementThenAdOpeningItsLinkAndOlderForceLogoutVersionNothing() {
        LoginManager.signIn("M1001")
        val activity = launch() as MainActivity
        // The announcement is the first start dialog, and next() confirms it and returns the ad
        // dialog that follows it, whose content view is an ImageView.
        assertEquals("Stores close at 18:00 on Sunday for stocktaking.", shadowOf(shown()).message)
        (shadowOf(next()).view as ImageView).performClick()
        // Tapping the ad's image follows its link, and the test counts it as followed once the
        // shop fragment fills main_container.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.main_container) is PxShopMainFragment }
        // The member is still signed in, so the force-logout step did nothing for this app
        // version.
        assertTrue(LoginManager.isLoggedIn())
    }

    @Test
    fun forceLogoutVersionNewerThanTheAppsSignsOutAfterItsDialog() {
        val app = getApplication()
        // Sets the app's reported versionName through the package manager shadow, so the
        // force-logout version that is served counts as newer than the app's.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.8.2"
        LoginManager.signIn("M1001")
        launch()
        // The first next() confirms the first start dialog and returns the one after it, which
        // must be the force-logout dialog.
        assertEquals(app.getString(R.string.force_logout_message), shadowOf(next()).message)
        // Confirms the force-logout dialog, after which the member is expected to be signed out.
        next()
        assertTrue(!LoginManager.isLoggedIn())
    }

    @Test
    fun webPagePurchaseEventIsTrackedOncePerTransaction() {
        // webBaseUrl was pointed at the test server, so the page loads from it and the activity's
        // WebView carries the WebEvents interface.
        val web = launch("torlanix://web?url=${NyConfigV2.webBaseUrl}") as TorlanixWebActivity
        // Taking the interface object from the WebView shadow lets the test call postEvent
        // directly, the way the page's JavaScript would.
        val page = shadowOf(web.webView).getJavascriptInterface(WebEvents.JS_NAME) as WebEvents
        // The tracker is a singleton that may already hold events, so only the events added after
        // this count are compared.
        val before = AnalyticsTracker.getInstance().events().size
        // Posts the same transaction T0001 twice; getting exactly one tracked event back shows
        // that repeats of a transactionId are dropped.
        repeat(2) { page.postEvent("purchase", """{"transactionId":"T0001","revenue":1280}""", "token") }
        assertEquals(listOf("T0001"), AnalyticsTracker.getInstance().events().drop(before).map { it.params["transactionId"] })
    }

    @Test
    fun notifyMarkAllReadThenOkShowsEveryRowRead() {
        // Sets the emulated system clock to the real current time before any notification is
        // loaded.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        LoginManager.signIn("M1001")
        // After the notify link opens, main_container holds the notification tab.
        val tab = (launch("torlanix://notify") as MainActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!.requireView()
        val rows = listOf("Your order T0001 has shipped", "A Gold coupon is waiting for you")
        // drop(1) skips the tab's first text, and each unread row is expected to show its text
        // formatted through notify_unread.
        waitUntil { texts(tab).drop(1) == rows.map { tab.context.getString(R.string.notify_unread, it) } }
        viewWithText(tab, tab.context.getString(R.string.notify_mark_all_read)).performClick()
        // Confirms the dialog that mark-all-read opens, and only then are the rows changed.
        shown().getButton(BUTTON_POSITIVE).performClick()
        // Once they are read, the rows show their plain text without the unread formatting.
        waitUntil { texts(tab).drop(1) == rows }
    }
}
