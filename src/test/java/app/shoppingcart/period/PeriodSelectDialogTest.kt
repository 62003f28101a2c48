/*
 * Shows a PeriodSelectDialog over a plain Robolectric activity and checks that clicking a list row
 * closes the dialog and passes that row's PeriodItem to the callback.
 */
package app.shoppingcart.period

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import period.PeriodItem
import shoppingcart.R

@RunWith(RobolectricTestRunner::class)
class PeriodSelectDialogTest {

    @Test
    fun tappingARowDismissesAndReportsThatPeriod() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val periods = listOf(PeriodItem("Morning"), PeriodItem("Evening", selected = true))
        var picked: PeriodItem? = null
        val dialog = PeriodSelectDialog(activity, "When", periods) { picked = it }
        dialog.show()
        // Idles the main looper so the RecyclerView lays out its rows; until then
        // findViewHolderForAdapterPosition can return null.
        shadowOf(activity.mainLooper).idle()
        val list = dialog.findViewById<RecyclerView>(R.id.shoppingcart_dropdown_dialog_list)
        // Row 1 is Evening, the entry already marked selected.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(periods[1], picked)
    }
}
