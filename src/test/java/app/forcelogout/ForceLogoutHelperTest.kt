/*
 * Checks ForceLogoutHelper's version splitting and index bound check on a Robolectric application.
 */
package app.forcelogout

import com.torlanix.AppEventDispatcher
import d3.Storage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForceLogoutHelperTest {

    private val helper = RuntimeEnvironment.getApplication().let { ForceLogoutHelper(it, Storage(it), AppEventDispatcher(), null) }

    @Test
    fun versionIsBrokenIntoNumbersAndIndexesAreBoundedBySize() {
        assertEquals(listOf(1, 12, 3), helper.breakdown("1.12.3"))
        // Non-digits around a number are dropped: v1.2.3-beta gives 1, 2, 3.
        assertEquals(listOf(1, 2, 3), helper.breakdown("v1.2.3-beta"))
        // A part with no digits, as in 1.beta.3, becomes 0 rather than being skipped.
        assertEquals(listOf(1, 0, 3), helper.breakdown("1.beta.3"))
        assertTrue(helper.hasIndex(listOf(1, 2, 3), 2))
        // hasIndex is true only below the list size: index 3 on three items fails.
        assertFalse(helper.hasIndex(listOf(1, 2, 3), 3))
    }
}
