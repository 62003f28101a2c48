/*
 * Tests the launcher screen, routing of links to screens, and sign-in from the member setting at
 * start. The memberId system property is set before the class and cleared after it, so every test
 * here starts with a member that the app can sign in.
 */
package com.torlanix.shop

import androidx.fragment.app.Fragment
import app.R
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchlang.SwitchLangFragment
import com.torlanix.switchlang.languageName
import config.ContentTypeLabels
import login.LoginManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Returns the fragment in main_container, or null if there is none.
     */
    private fun screen(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun launcherShowsNavigationPageAndLanguageItemOpensLanguageSwitch() {
        val activity = launch() as MainActivity
        val list = (screen(activity) as NavigationPageFragment).requireBinding().recyclerView
        // Scrolls to the last item so that the lower navigation items, such as settings and the
        // language item, get laid out.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { texts(list).contains(activity.getString(R.string.sidebar_item_settings)) }
        // The language item shows the current language's name, here en-US.
        viewWithText(list, languageName("en-US")).performClick()
        waitUntil { screen(activity) is SwitchLangFragment }
        // The language switch lists the shop setting's languages, in their order, by their display
        // names.
        assertEquals(ContentTypeLabels.Helper.shopSetting.languages.map(::languageName), texts(screen(activity)!!.requireView()))
    }

    @Test
    fun linkOpensItsScreenAndUnknownPathShowsHome() {
        assertTrue(screen(launch("torlanix://settings/currency") as MainActivity) is SwitchCurrencyFragment)
        // A path that no screen handles falls back to the navigation page.
        assertTrue(screen(launch("torlanix://no/such/page") as MainActivity) is NavigationPageFragment)
    }

    @Test
    fun memberSettingSignsInAndShopSettingsLoad() {
        launch()
        // The member id set in memberSetting has the member signed in once launch completes.
        assertTrue(LoginManager.isLoggedIn())
        // The shop settings loaded at start carry the SKU.
        assertEquals(SHOP_SKU, ContentTypeLabels.Helper.sku)
    }

    companion object {
        const val SHOP_SKU = "TX-APP-ANDROID"

        @BeforeClass
        @JvmStatic
        fun memberSetting() {
            // Set once before every test in the class, so each launch starts with member M1001.
            System.setProperty("torlanix.memberId", "M1001")
        }

        @AfterClass
        @JvmStatic
        fun noMemberSetting() {
            // Cleared after the class so that the member id does not reach later test classes.
            System.clearProperty("torlanix.memberId")
        }
    }
}
