/*
 * Checks that RoundedTagSpan's width, measured by getSize on "NEW", grows by its paddings and
 * extra widths.
 */
package ui.span

import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundedTagSpanTest {

    @Test
    fun widthAddsEveryPaddingAndTheShortFormUsesStartWidthAtBothEnds() {
        fun width(span: RoundedTagSpan) = span.getSize(Paint(), "NEW", 0, 3, null)
        val bare = width(RoundedTagSpan(color = 0, backgroundColor = 0, textSize = 20f))
        // 1 + 2 + 3 + 4 = 10 pixels over the bare span.
        assertEquals(bare + 10, width(RoundedTagSpan(color = 0, backgroundColor = 0, textSize = 20f,
            leftPadding = 1, rightPadding = 2, extraWidthStart = 3, extraWidthEnd = 4)))
        // The short constructor given 2 and 3 is expected to add 8 pixels.
        assertEquals(bare + 8, width(RoundedTagSpan(Paint.Style.FILL, 0, 0, 20f, 2, 3)))
    }
}
