/*
 * Runs the cart and checkout screens from deep links against the server data for member M1003,
 * reading each page as the ordered texts under its main container. The tests cover the sign-in
 * toast and the grouped cart listing, the weight limit dialog and the payment URL that follows it,
 * and choosing delivery option, period and coupon. The h1200dp qualifier gives the pages a tall
 * screen to lay out in.
 */
package com.torlanix.module.shoppingcart

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import app.R
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity
import com.torlanix.product.productplus.TorlanixWebActivity
import config.NyConfigV2
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ShoppingCartTest {

    private fun page(activity: Activity): View = activity.findViewById(R.id.main_container)

    /**
     * Signs in, launches the link and waits until the given text appears, so the page's data has
     * loaded before the test reads it.
     */
    private fun show(link: String, text: String): Activity {
        LoginManager.signIn("M1003")
        return launch(link).also { waitUntil { texts(page(it)).contains(text) } }
    }

    @Test
    fun cartShowsSalePagesByKindAndReachQtyItems() {
        // Launched before any sign-in, so a sign-in toast is expected.
        launch("torlanix://shoppingcart")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please sign in first" }
        // The summary count adds the line quantities: 2 + 1 + 3 + 1 + 1 + 1 = 9 items.
        assertEquals(listOf("Bundle", "Organic bananas 1kg", "1kg", "x2  $2.76", "Gift", "Linen tea towel", "x1  $5.58", "Sea salt crackers", "x3  $1.40",
            "Bamboo dish brush", "x1  $3.07", "Regular order", "Winter citrus box", "x1  $12.37", "Fuji apples 6 pack", "x1  $8.03", "Buy more to reach a promotion",
            "v", "Qty 2", "Qty 3", "Qty 1", "How regular orders work", "9 items, total $38.75", "Checkout"), texts(page(show("torlanix://shoppingcart", "9 items, total $38.75"))))
    }

    @Test
    fun overweightPayShowsTheLimitAndOkGoesOnToThePaymentUrl() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("line://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "jp.naver.line.android"; name = "Main" } })
        val activity = show("torlanix://shoppingcart/checkout", "LINE Pay")
        viewWithText(page(activity), "LINE Pay").performClick()
        waitUntil { texts(page(activity)).contains("16% of members pay this way") }
        viewWithText(page(activity), "Pay").performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Over the delivery weight limit of 2.5 kg. Go on without the free gifts: Linen tea towel?", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var web: Intent? = null
        // Polls until an activity has been started and keeps its intent.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { web = it } != null }
        assertEquals(NyConfigV2.apiBaseUrl + "pay/C1003?amount=1250", web!!.getStringExtra(TorlanixWebActivity.EXTRA_URL))
    }

    @Test
    fun choosingDeliveryPeriodAndCouponUpdatesTheCheckout() {
        val activity = show("torlanix://shoppingcart/checkout", "Home delivery")
        viewWithText(page(activity), "Home delivery").performClick()
        // Robolectric does not run started activities, so the options screen is built from the
        // request's intent and its result is passed back by hand with receiveResult.
        val request = shadowOf(activity).nextStartedActivityForResult
        val options = Robolectric.buildActivity(ShoppingCartDeliveryOtherOptionActivity::class.java, request.intent).setup().get()
        (viewWithText(options.window.decorView, "Store pickup").parent as View).performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        viewWithText(page(activity), "Delivery period").performClick()
        val periods = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { texts(periods).contains("Afternoon, 14-18") }
        viewWithText(periods, "Afternoon, 14-18").performClick()
        // The first three texts must be the total, the chosen delivery option and the chosen
        // period.
        assertEquals(listOf("Total $38.75", "Store pickup", "Afternoon, 14-18"), texts(page(activity)).take(3))
        viewWithText(page(activity), "Coupons").performClick()
        waitUntil { texts(page(activity)).contains("NT$100 off") }
        viewWithText(page(activity), "NT$100 off").performClick()
        viewWithText(page(activity), "OK").performClick()
        // Picking the coupon and pressing OK must lower the total from $38.75 to $35.65.
        waitUntil { texts(page(activity)).contains("Total $35.65") }
    }
}
