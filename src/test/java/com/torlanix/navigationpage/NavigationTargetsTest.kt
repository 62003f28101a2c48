/*
 * Launches the main activity on navigation, referee and sidebar deep links, with M1001 signed in
 * before each test, and checks what each item opens. Items are found by text in the view of the
 * fragment in main_container, and the helpers wait for each expected text before acting. Started
 * activities are read back from the Robolectric shadow by their data URI.
 */
package com.torlanix.navigationpage

import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.R
import com.torlanix.shop.MainActivity
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class NavigationTargetsTest {

    /**
     * Looked up on every call, because the fragment in main_container changes as screens are
     * pushed and popped.
     */
    private fun MainActivity.screen(): View = supportFragmentManager.findFragmentById(R.id.main_container)!!.requireView()

    /**
     * Waits for the item, clicks it and waits for the expected text on the resulting screen, then
     * returns that screen's view.
     */
    private fun MainActivity.tap(item: String, shows: String): View {
        waitUntil { item in texts(screen()) }
        viewWithText(screen(), item).performClick()
        waitUntil { shows in texts(screen()) }
        return screen()
    }

    /**
     * nextStartedActivity takes the intent off the queue, so each call returns the next one, or
     * null when none is left.
     */
    private fun MainActivity.opened(): String? = shadowOf(this).nextStartedActivity?.dataString

    @Before
    fun signIn() = LoginManager.signIn("M1001")

    @Test
    fun navigationItemsOpenInviteAboutAndContentFedByTheServer() {
        val main = launch() as MainActivity
        val invite = listOf("AMY1001", "Invite a friend: 100 points each", "Dana K. · Purchased", "Ben W. · Joined")
        // The invite page lists the code, the reward line and two friend entries.
        assertEquals(invite, texts(main.tap("Enter invite code", "AMY1001")))
        main.onBackPressed()
        // The intro is the second child of the heading's parent.
        val intro = (viewWithText(main.tap("Shop info", "About Torlanix"), "About Torlanix").parent as ViewGroup).getChildAt(1) as TextView
        (intro.text as Spanned).getSpans(0, intro.length(), ClickableSpan::class.java).forEach { it.onClick(intro) }
        val links = setOf("mailto:help@torlanix.test", "torlanix://web?url=https%3A%2F%2Ftorlanix.test%2Fstores")
        // Clicking every span starts two activities, compared as a set so their order does not
        // matter.
        assertEquals(links, setOf(main.opened(), main.opened()))
        main.onBackPressed()
        (main.supportFragmentManager.fragments[0] as NavigationPageFragment).requireBinding().recyclerView.scrollToPosition(6)
        // The list was scrolled to position 6 so the Stories item is laid out before it is tapped.
        val story = "Five ways to cook bananas\nQuick recipes for ripe fruit."
        assertEquals(listOf(story), texts(main.tap("Stories", story)))
    }

    @Test
    fun refereeListBindsTheTappedLocationsId() {
        val main = launch("torlanix://settings/referee") as MainActivity
        val list = main.screen() as ListView
        // Five rows are expected, and position 1 is the second.
        waitUntil { list.adapter?.count == 5 }
        list.performItemClick(null, 1, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Jason Wu of Taipei Station Store is now your referee" }
    }

    @Test
    fun sidebarOpensLayersGoesBackAndOpensLeaves() {
        val main = launch("torlanix://sidebar") as MainActivity
        val root = main.tap("Our brands", "Brand story")
        // The brands layer shows only its heading until its first child is clicked, which expands
        // to the full menu checked next.
        assertEquals(listOf("Brand story"), texts(root))
        (root as ViewGroup).getChildAt(0).performClick()
        assertEquals(listOf("Categories", "Weekly deals", "Our brands", "About", "Stories", "Photo albums", "Videos", "Add LINE friend",
            "Share app", "Fan page", "Member barcode", "E-invoice carrier", "Torlanix Shop"), texts(root))
        viewWithText(root, "Stories").performClick()
        assertEquals("torlanix://content?type=Article&title=Stories", main.opened())
        viewWithText(root, "E-invoice carrier").performClick()
        // E-invoice carrier shows the carrier code as a toast, while Member barcode shows the
        // member code and the carrier together in an alert.
        waitUntil { ShadowToast.getTextOfLatestToast() == "/AB12CD3" }
        viewWithText(root, "Member barcode").performClick()
        assertEquals("TX0000001001\n\nE-invoice carrier\n/AB12CD3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Opens the brands layer again before Brand story is tapped, which must open its web link
        // with the URL encoded.
        main.tap("Our brands", "Brand story")
        viewWithText(root, "Brand story").performClick()
        assertEquals("torlanix://web?url=https%3A%2F%2Ftorlanix.test%2Fbrands", main.opened())
    }
}
