/*
 * Opens the coupon product screen from a deep link, opens the transfer sheet and exercises it
 * against the server data. The tests cover following a product link, transferring the coupon to
 * another member's phone, the messages for an unknown and an empty number, and the country code
 * picker when the stored country matches no entry.
 */
package com.torlanix.module.coupon.ui.product

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.coupon.list.CouponListRepo
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import kotlinx.coroutines.runBlocking
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import testing.launch
import testing.texts
import testing.viewWithText
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CouponProductActivityTest {

    private lateinit var activity: CouponProductActivity
    /**
     * Content root of the current activity, usable only after openSheet has set activity.
     */
    private val root get() = activity.findViewById<View>(android.R.id.content)

    /**
     * Signs in as M1001, opens the coupon, clicks submit and waits until the sheet has a view and
     * its country profiles have loaded, so callers can type a number at once.
     */
    private fun openSheet(): CouponTransferFragment {
        LoginManager.signIn("M1001")
        activity = launch("torlanix://coupon/product?couponId=1004&slaveId=9001") as CouponProductActivity
        waitUntil { texts(root).contains("Free shipping") }
        viewWithText(root, activity.getString(R.string.coupon_transfer_fragment_submit)).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("CouponTransferFragment")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("CouponTransferFragment") as CouponTransferFragment
        waitUntil { sheet.viewModel.countryProfiles.value!!.isNotEmpty() }
        return sheet
    }

    /**
     * Puts the number into the EditText beside the country code, clicks submit and waits until the
     * view model stops loading.
     */
    private fun CouponTransferFragment.submit(number: String) {
        ((phoneInputView.getChildAt(0) as ViewGroup).getChildAt(1) as EditText).setText(number)
        requireView().findViewById<View>(R.id.coupon_transfer_submit)!!.performClick()
        waitUntil { viewModel.loading.value == false }
    }

    /** The slave id of the member's copy of coupon 1004 on the server: 0 when they may only collect it, null when gone. */
    private fun heldCopy(memberId: String): Long? = runBlocking {
        // Changes the signed-in member as a side effect, so later calls act as that member.
        LoginManager.signIn(memberId)
        CouponListRepo(activity).fetchSingleMemberCoupon(1004, CouponType.All)?.slaveId
    }

    @Test
    fun showsTheCouponAndTransferToAMembersPhoneMovesTheCopyAndCloses() {
        val sheet = openSheet()
        assertTrue(texts(root).containsAll(listOf("About this coupon", "Organic bananas 1kg")))
        (viewWithText(root, "Organic bananas 1kg").parent.parent as View).performClick()
        // Clicking the row that holds the product name must start the product screen for id 101.
        assertEquals("torlanix://product?id=101", shadowOf(activity).nextStartedActivity.dataString)

        sheet.submit("2025550143")
        // Confirms the transfer in the alert that submit raised.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
        // After the transfer the sender holds no copy (null), and the receiver holds slave id
        // 9005.
        assertEquals(listOf(null, 9005L), listOf("M1001", "M1002").map(::heldCopy))
    }

    @Test
    fun numberOfNoMemberShowsTheFormatMessageAndKeepsTheCopyEmptyNumberShowsTheEmptyMessage() {
        val sheet = openSheet()
        sheet.submit("900000000")
        assertTrue(texts(sheet.phoneInputView).contains(activity.getString(R.string.coupon_transfer_page_input_alarm_format)))
        sheet.submit("")
        assertTrue(texts(sheet.phoneInputView).contains(activity.getString(R.string.coupon_transfer_page_input_alarm_empty)))
        // The sender still holds the copy from the link, slave id 9001.
        assertEquals(9001L, heldCopy("M1001"))
    }

    @Test
    fun countryCodeOpensThePickerEvenWithNoDeviceMatchAndShowsTheChosenCode() {
        // Stores FR as the country code before the sheet opens; the test expects it to match no
        // device entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("currency_config", 0).edit().putString("country_code", "FR").commit()
        val code = (openSheet().phoneInputView.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        // Waits for layout so the code view has been measured before it is clicked.
        waitUntil { code.width > 0 }
        code.performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.country_list_dialog_recycler_view)
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the first row shows TW+886 as the code.
        assertEquals("TW+886", code.text.toString())
    }
}
