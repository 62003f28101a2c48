/*
 * Tests that choosing a country in the phone input's country dialog leaves exactly that country
 * selected in CouponTransferFragment's view model. The fragment is attached but held at CREATED,
 * the view model is seeded with two countries, and a PhoneInputView is wired to
 * CouponTransferSelectionAction. The test then opens the dialog, taps the second row, and checks
 * that the dialog is dismissed and which countries are selected.
 */
package coupon.transfer

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.module.coupon.uiv2.transfer.view.PhoneInputView
import coupon.res.IdRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import transfer.phone.CountryCode

@RunWith(RobolectricTestRunner::class)
class CouponTransferSelectionActionTest {

    @Test
    fun pickingACountryInTheSelectorSelectsOnlyThatCountry() {
        val fragment = CouponTransferFragment()
        // Held at CREATED: no view, so no country list is fetched from the server.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
            .add(fragment, null).setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        // Japan starts out selected and Taiwan does not.
        val countries = listOf(CountryCode(1, "", "JP", "Japan", "Nihon", "81", true), CountryCode(2, "", "TW", "Taiwan", "ROC", "886", false))
        // Seeds the list that the action reads when it marks the selection.
        fragment.viewModel.mutableCountryProfiles.value = countries
        val input = PhoneInputView(fragment.requireActivity())
        // Uses an empty callback, because only the view model's state is checked.
        input.setCountryCodes(countries, CouponTransferSelectionAction(fragment)) {}

        (input.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Runs the queued main-thread work so that the dialog is showing before it is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val row = dialog.findViewById<RecyclerView>(IdRes.country_list_dialog_recycler_view)
            .findViewHolderForAdapterPosition(1)!!.itemView as TextView
        // Position 1 is Taiwan, and its row joins the name, the native name and the dialling code
        // with a plus sign.
        assertEquals("Taiwan ROC +886", row.text.toString())
        row.performClick()

        assertFalse(dialog.isShowing)
        // The selection moves to Taiwan, and Japan is cleared.
        assertEquals(listOf(false, true), fragment.viewModel.countryProfiles.value!!.map { it.isSelected })
    }
}
