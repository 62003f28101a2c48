/*
 * Tests the text and arrow that CouponHistoryAdapter binds for a coupon history record. bind()
 * builds a record with both dates set, lets the test block override its fields, then creates and
 * binds a single view holder at position 0 and returns its item view. Each assertion changes only
 * a few fields, which shows which field takes precedence in the source text.
 */
package coupon.history.ui

import android.view.View
import android.widget.FrameLayout
import com.torlanix.data.model.ecoupon.v2.TransferredStatus
import com.torlanix.data.model.gson.TorlanixDate
import coupon.data.CouponHistoryRecord
import coupon.history.holder.CouponHistoryItemViewHolder
import coupon.history.model.CouponHistoryCouponItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponHistoryAdapterTest {

    /**
     * Both dates get a value before block runs, and block may override them.
     */
    private fun bind(block: CouponHistoryRecord.() -> Unit) = RuntimeEnvironment.getApplication().let {
        val record = CouponHistoryRecord().apply { usedDateTime = TorlanixDate(); expiredDateTime = TorlanixDate(); block() }
        val adapter = CouponHistoryAdapter(it).apply { items.add(CouponHistoryCouponItem(record)) }
        // View type 0 is the only type this adapter test creates.
        val holder = adapter.createViewHolder(FrameLayout(it), 0)
        adapter.bindViewHolder(holder, 0)
        (holder as CouponHistoryItemViewHolder).historyItemView
    }

    private fun source(block: CouponHistoryRecord.() -> Unit) = bind(block).sourceText.text.toString()

    @Test
    fun sourceFollowsTransferExpiryUseAndOnlyOpenableRowsShowTheArrow() {
        // Transfer wins over expiry: a received transfer reads "Received" even when the coupon has
        // expired.
        assertEquals("Received", source { isTransferred = true; isExpired = true; transferredStatus = TransferredStatus.Received })
        // Expiry wins over the usage source.
        assertEquals("Expired", source { isExpired = true; usingSource = "Web" })
        // A location name gives "Used in store" even though the source is Web.
        assertEquals("Used in store", source { locationName = "Shop A"; usingSource = "Web" })
        // The LocationWizard source on a gift coupon reads "Redeemed in store".
        assertEquals("Redeemed in store", source { usingSource = "LocationWizard"; couponType = "GiftECoupon" })
        // Any other source falls back to "Used".
        assertEquals("Used", source { usingSource = "Kiosk" })

        // An offline use that has a usage detail shows the arrow.
        assertEquals(View.VISIBLE, bind { usingType = "Offline"; hasUsageDetail = true }.detailArrow.visibility)
        // The same record shows no arrow once it has expired.
        assertEquals(View.GONE, bind { usingType = "Offline"; hasUsageDetail = true; isExpired = true }.detailArrow.visibility)
    }
}
