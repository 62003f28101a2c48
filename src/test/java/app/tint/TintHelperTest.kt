/*
 * Checks the ColorStateList from TintHelper.createTintList: pressed, active, selected and checked
 * states each get the first colour, while an enabled and focused state gets the second.
 */
package app.tint

import android.R.attr
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TintHelperTest {

    @Test
    fun pressedActiveSelectedCheckedTakePressedColourOtherStatesNormal() {
        val tint = TintHelper.createTintList(1, 2)
        for (state in intArrayOf(attr.state_pressed, attr.state_active, attr.state_selected, attr.state_checked)) {
            assertEquals(1, tint.getColorForState(intArrayOf(attr.state_enabled, state), 0))
        }
        assertEquals(2, tint.getColorForState(intArrayOf(attr.state_enabled, attr.state_focused), 0))
    }
}
