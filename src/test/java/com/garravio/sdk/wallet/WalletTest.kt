/*
 * Drives the wallet screens under Robolectric from deep links, clicking views found by their text.
 * One test walks the offline pay flow through passcode entry and deletion to the pay code screen.
 * The other checks that server theme colours reach the welcome screen and that a missing colour
 * takes its default. Both end by closing through the toolbar's left button and expecting a
 * cancelled result.
 */
package com.garravio.sdk.wallet

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garravio.sdk.wallet.view.SimpleToolBar
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil
import walletcore.EXTRA_WALLET_RESULT

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /**
     * Waits for each text to appear before clicking it, so every tap lands on a screen that has
     * caught up with the previous one.
     */
    private fun tap(wallet: Activity, vararg keys: String) = keys.forEach {
        waitUntil { texts(wallet.window.decorView).contains(it) }
        viewWithText(wallet.window.decorView, it).performClick()
    }

    /**
     * Depth-first search of the view tree for the first SimpleToolBar, or null when there is none.
     */
    private fun toolBar(view: View): SimpleToolBar? = view as? SimpleToolBar
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolBar(group.getChildAt(it)) } }

    private fun closeGivesCancel(wallet: Activity) {
        toolBar(wallet.window.decorView)!!.leftButton.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wallet).resultCode)
        assertEquals("Cancel", shadowOf(wallet).resultIntent.getStringExtra(EXTRA_WALLET_RESULT))
    }

    @Test
    fun payOfflineGoesThroughPasscodeAndSuccessToThePayCode() {
        LoginManager.signIn("M1001")
        val wallet = launch("torlanix://wallet?nextAction=PayOffline")
        tap(wallet, "Next", "1", "2", "3", "Delete")
        // Three digits followed by Delete leave two, shown as two dots.
        assertEquals(true, texts(wallet.window.decorView).contains("●●"))
        tap(wallet, "4", "5", "6", "7", "Continue to pay")
        waitUntil { texts(wallet.window.decorView).containsAll(listOf("8801 2345 6789 0123", "VISA •••• 4242 Torlanix Gold")) }
        closeGivesCancel(wallet)
    }

    @Test
    fun serverThemeColoursTheWelcomeAndAMissingColourTakesItsDefault() {
        val wallet = launch("torlanix://wallet")
        waitUntil { wallet.findViewById<TextView>(R.id.wallet_title).currentTextColor == Color.parseColor("#0b3d91") }
        assertEquals(Color.parseColor("#f5a623"), (wallet.findViewById<View>(R.id.next_step).background as ColorDrawable).color)
        // The toolbar background is the colour expected to fall back to white.
        assertEquals(Color.WHITE, (toolBar(wallet.window.decorView)!!.background as ColorDrawable).color)
        closeGivesCancel(wallet)
    }
}
