package coupon.transfer

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import transfer.phone.CountryCode

@RunWith(RobolectricTestRunner::class)
class CouponTransferSelectionActionTest {

    @Test
    fun pickingACountryInTheSelectorSelectsOnlyThatCountry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Kept at CREATED: the view (and its country-list fetch from the server) is never made.
        val fragment = CouponTransferFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null)
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        val countries = listOf(
            CountryCode(1, "JP+81", "JP", "Japan", "日本", "81", true),
            CountryCode(2, "TW+886", "TW", "Taiwan", "台灣", "886", false),
        )
        fragment.viewModel.mutableCountryProfiles.value = countries
        val input = PhoneInputView(activity)
        input.setCountryCodes(countries, CouponTransferSelectionAction(fragment)) {}

        ((input.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(IdRes.country_list_dialog_recycler_view)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("Taiwan 台灣 +886", row.text.toString())
        row.performClick()

        assertFalse(dialog.isShowing)
        assertEquals(listOf(false, true), fragment.viewModel.countryProfiles.value!!.map { it.isSelected })
    }
}
