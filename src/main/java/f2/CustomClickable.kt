/*
 * A Compose modifier that makes an element clickable without a ripple. It drops taps that come too
 * soon after the last handled one.
 */
package f2

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable without a ripple, ignoring taps that follow the last handled one within
 * debounceMillis.
 */
fun Modifier.customClickable(debounceMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    // A one-element array holds the last handled time across recompositions, and changing it does
    // not cause a recomposition. The starting value of 0 lets the first tap through.
    val lastClick = remember { longArrayOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes cannot block taps. With 500 ms, taps
        // at 1000 and 1300 give one click, and a tap at 1500 gives another.
        if (now - lastClick[0] >= debounceMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}
