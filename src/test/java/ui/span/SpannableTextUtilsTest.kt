/*
 * Checks formatPlaceholders: %n$s tags pick arguments by position and may repeat, unused arguments
 * are skipped, and plain %s tags take arguments in order.
 */
package ui.span

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableTextUtilsTest {

    @Test
    fun positionalTagsTakeTheirOwnSpansWhenMissingOrRepeated() {
        assertEquals("c then a", "%3\$s then %1\$s".formatPlaceholders("a", "b", "c").toString())
        assertEquals("a and a", "%1\$s and %1\$s".formatPlaceholders("a").toString())
    }

    @Test
    fun plainTagsTakeSpansInOrder() {
        assertEquals("a, b!", "%s, %s!".formatPlaceholders("a", "b").toString())
    }
}
