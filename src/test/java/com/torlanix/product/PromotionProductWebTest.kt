/*
 * Covers three screens reached by deep links. The promotion basket's quantity and delete controls
 * change the total shown. A restricted product asks once before its SKU dialog, and a second tap
 * goes straight to the dialog. The web screen loads its URL and hands app-scheme links on to the
 * matching screen.
 */
package com.torlanix.product

import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.torlanix.module.promotion.ui.v3.PromotionEngineFragment
import com.torlanix.product.productplus.TorlanixWebActivity
import com.torlanix.search.SearchPageFragment
import com.torlanix.shop.MainActivity
import config.NyConfigV2
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PromotionProductWebTest {

    /**
     * Cast to MainActivity, so it throws for any other activity.
     */
    private fun screen(activity: Activity) = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun basketQtyChangeUpdatesTotalFromServerAndDeleteRemovesRow() {
        LoginManager.signIn("M1001")
        val main = launch("torlanix://promotion?id=51")
        waitUntil { screen(main) is PromotionEngineFragment }
        val page = screen(main)!!.requireView() as ViewGroup
        waitUntil { "Basket (2) · Total $9.42" in texts(page) }
        val toggle = viewWithText(page, "Basket (2) · Total $9.42").apply { performClick() }
        // The basket panel is the toggle's sibling at index 0, and its first child holds the rows.
        val basket = (toggle.parent as ViewGroup).getChildAt(0) as ViewGroup
        val rows = basket.getChildAt(0) as RecyclerView
        waitUntil { rows.childCount == 2 }
        // + on the first row raises the total from $9.42 to $11.90; Delete on the second row then
        // leaves one row at $7.44.
        viewWithText(rows.getChildAt(0), "+").performClick()
        waitUntil { "Basket (2) · Total $11.90" in texts(page) }
        viewWithText(rows.getChildAt(1), "Delete").performClick()
        waitUntil { "Basket (1) · Total $7.44" in texts(page) }
        // The remaining row shows quantity 3 between its - and + buttons.
        assertEquals(listOf("Fruit 10% off", "Organic bananas 1kg", "", "$7.44", "-", "3", "+", "Delete"), texts(basket))
    }

    @Test
    fun restrictedItemAsksOnceThenSkuDialogShowsTitleAndReportsChoice() {
        val product = launch("torlanix://product?id=103")
        val page = product.window.decorView
        waitUntil { "Dark chocolate bar" in texts(page) }
        viewWithText(page, "Dark chocolate bar").performClick()
        val ask = getLatestAlertDialog()
        assertEquals(product.getString(R.string.restriction_dialog_message), shadowOf(ask).message)
        ask.getButton(BUTTON_POSITIVE).performClick()
        // A new alert in place of the restriction prompt means the SKU dialog is up.
        waitUntil { getLatestAlertDialog() != ask }
        val sku = getLatestAlertDialog()
        assertEquals("Dark chocolate bar", shadowOf(sku).title)
        sku.getButton(BUTTON_POSITIVE).performClick()
        waitUntil { "85% cocoa (0 left)" in texts(page) }
        viewWithText(page, "Dark chocolate bar").performClick()
        // The second tap must skip the restriction prompt and open the SKU dialog directly.
        waitUntil { getLatestAlertDialog() != sku }
        assertEquals("Dark chocolate bar", shadowOf(getLatestAlertDialog()).title)
    }

    @Test
    fun webLinkLoadsItsUrlAndTorlanixLinkInThePageOpensItsScreen() {
        val url = NyConfigV2.webBaseUrl + "v2/brand/7"
        val web = launch("torlanix://web?url=${Uri.encode(url)}&title=Brand") as TorlanixWebActivity
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
        // Makes startActivity check that the target activity resolves, so the forwarded intent
        // must match a declared screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // A true return means the web view does not load the app link itself.
        assertTrue(shadowOf(web.webView).webViewClient.shouldOverrideUrlLoading(web.webView, "torlanix://search"))
        assertTrue(screen(launch(shadowOf(web).nextStartedActivity.dataString)) is SearchPageFragment)
    }
}
