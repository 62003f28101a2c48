/*
 * Tests the pickup store picker, the location list and store page, the currency switch and the
 * member's email language, each by opening the matching link and reading texts from the window's
 * view tree. The store picker's search and its store popup share the same root view, and the popup
 * is read from the latest dialog. The current store choice is checked through PxPrefs, where -1
 * means no store.
 */
package com.torlanix.shop

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import app.membercard.MemberApiRepository
import com.torlanix.switchlang.languageName
import kotlinx.coroutines.runBlocking
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PxPrefs
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class StoresAndSwitchesTest {

    @Test
    fun pickupSearchMatchesNameOrAreaAndPopupPicksTheCurrentStore() {
        LoginManager.signIn("M1001")
        val activity = launch("torlanix://px/selectstore")
        val root = activity.window.decorView
        // Types the keyword into the first EditText and fires the search action, then waits until
        // the expected text shows and exactly one result line shows: either a text ending in
        // "Store" or the no-results text.
        fun search(keyword: String, shown: String) {
            editText(root)!!.apply { setText(keyword) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitUntil { texts(root).let { shown in it && it.count { text -> text.endsWith("Store") || text == "No stores found" } == 1 } }
        }
        // Searching by name: "Station" matches one store.
        search("Station", "Taipei Station Store")
        // "Xinyi" matches no store name.
        search("Xinyi", "No stores found")
        viewWithText(root, "Area").performClick()
        // After switching to Area, "Xinyi" matches Taipei Main Store by its area.
        search("Xinyi", "Taipei Main Store")

        // Opens the store popup and waits until both its notice and the Taichung Park row are
        // present.
        fun popup(): View {
            viewWithText(root, "Stores").performClick()
            val popup = ShadowDialog.getLatestDialog().window!!.decorView
            waitUntil { texts(popup).containsAll(listOf("Some stores cannot take pickups right now.", "Taichung Park Store")) }
            return popup
        }
        // The row is the parent of the store-name text, so clicking it clicks the whole row.
        val row = viewWithText(popup(), "Taichung Park Store").parent as View
        // On the first pass the row has one text and no store is chosen; the first tap adds a
        // second text but still leaves the store id at -1.
        for (size in 1..2) assertEquals(listOf(size, -1), listOf(texts(row).size, PxPrefs(activity).getCurrentStoreId())).also { row.performClick() }
        // The second tap chooses the store, whose id is 13.
        assertEquals(13, PxPrefs(activity).getCurrentStoreId())
        viewWithText(popup(), "No store").performClick()
        // Choosing "No store" sets the id back to -1.
        assertEquals(-1, PxPrefs(activity).getCurrentStoreId())
        // The Close label's parent is what takes the click that dismisses the popup.
        popup().let { (viewWithText(it, "Close").parent as View).performClick() }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        // The screen's own Close button finishes the activity.
        viewWithText(root, "Close").performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun locationsListTheServersLocationsAndOneStoreShowsItsAddress() {
        val list = launch("torlanix://o2o/locations").window.decorView
        val names = listOf("Taipei Main Store", "Taipei Station Store", "Taichung Park Store", "Kaohsiung Harbour Outlet")
        // Each text's first line is the name, and Hong Kong appears as an area heading beside the
        // store names.
        waitUntil { texts(list).map { it.substringBefore("\n") }.containsAll(names + "Hong Kong") }
        // Store rows are the texts with a newline (name, then address). Each place filter is
        // expected to leave exactly the listed stores, in order.
        for ((place, shown) in listOf("Taipei" to names.take(2), "Xinyi, Taipei" to names.take(1), "Hong Kong" to listOf("Central Store"))) {
            viewWithText(list, place).performClick()
            waitUntil { texts(list).filter { "\n" in it }.map { it.substringBefore("\n") } == shown }
        }
        // Store 13 is Taichung Park Store, and its page shows the name followed by the address.
        val store = launch("torlanix://o2o/store?id=13").window.decorView
        waitUntil { "Taichung Park Store\n65 Gongyuan Rd" in texts(store) }
    }

    @Test
    fun currencySwitchConvertsPricesAtTheShopsRate() {
        val before = launch("torlanix://px/telremex").window.decorView
        // With the default USD currency the bananas cost $2.76.
        waitUntil { texts(before).containsAll(listOf("Organic bananas 1kg", "$2.76")) }
        val switch = launch("torlanix://settings/currency")
        assertTrue(texts(switch.window.decorView).containsAll(listOf("USD", "TWD", "HKD")))
        viewWithText(switch.window.decorView, "TWD").performClick()
        // Choosing a currency starts MainActivity again.
        assertEquals(MainActivity::class.java.name, shadowOf(switch).nextStartedActivity.component!!.className)
        val after = launch("torlanix://px/telremex").window.decorView
        // After the switch, a fresh launch shows the same product priced in TWD.
        waitUntil { texts(after).containsAll(listOf("Organic bananas 1kg", "NT$89")) }
    }

    @Test
    fun emailLanguageShowsTheMembersSettingAndTheServerStoresTheChange() {
        LoginManager.signIn("M1003")
        val root = launch("torlanix://settings/email-language").window.decorView
        // M1003's saved email language, zh-TW, is checked when the screen loads.
        waitUntil { (viewWithText(root, languageName("zh-TW")) as RadioButton).isChecked }
        viewWithText(root, languageName("ja-JP")).performClick()
        // Each poll calls the member API again and waits until the server has stored ja-JP along
        // with the unchanged enabled flag.
        waitUntil {
            runBlocking { MemberApiRepository().getMemberCardMemberInfo() }!!["emailNotification"].toString() == """{"isEnabled":true,"emailLangType":"ja-JP"}"""
        }
    }

    /**
     * Searches depth-first and returns the first EditText in the tree, or null if there is none.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }
}
