/*
 * Signs in a member, opens the member card through a deep link and taps the Compose card, then
 * checks the barcode strip and the dialog the tap shows.
 */
package app.membercard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.torlanix.shop.MainActivity
import login.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testing.launch
import testing.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemberCardTest {

    /** Opens [memberId]'s card, taps it (start-up dialogs put aside), and tells whether the barcode strip shows. */
    private fun tapCard(memberId: String): Boolean {
        LoginManager.signIn(memberId)
        // The card screen is the last fragment; its root view's first child hosts the Compose
        // content walked for semantics.
        val card = (launch("torlanix://member/card") as MainActivity).supportFragmentManager.fragments.last().requireView() as ViewGroup
        fun nodes(node: SemanticsNode = (card.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode):
            List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Waits for Compose to lay out a clickable node before searching for the tap target.
        waitUntil { card.childCount > 0 && nodes().any { SemanticsActions.OnClick in it.config } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Idling a second lets start-up dialogs appear, and reset clears them so only the tap's
        // dialog is recorded.
        ShadowAlertDialog.reset()
        val (x, y) = nodes().first { SemanticsActions.OnClick in it.config }.boundsInRoot.center
        val now = SystemClock.uptimeMillis()
        // A DOWN then UP at the node's centre, with the same timestamps, makes a tap Compose
        // recognises.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            card.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return nodes().any { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains("icon barcode") }
    }

    @Test
    fun barcodeStripAndTapForAMemberWithABarcodeOnly() {
        assertEquals(true, tapCard("M1001"))
        assertEquals("TX0000001001\n\nE-invoice carrier\n/AB12CD3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Member M1002 gets no barcode strip, and no dialog appears since the last reset.
        assertEquals(false, tapCard("M1002"))
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }
}
