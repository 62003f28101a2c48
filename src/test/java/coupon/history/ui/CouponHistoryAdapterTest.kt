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

    private val context = RuntimeEnvironment.getApplication()

    private fun record(block: CouponHistoryRecord.() -> Unit) =
        CouponHistoryRecord().apply { usedDateTime = TorlanixDate(0); expiredDateTime = TorlanixDate(0); block() }

    private fun bind(record: CouponHistoryRecord) = CouponHistoryAdapter(context).run {
        items.add(CouponHistoryCouponItem(record))
        val holder = createViewHolder(FrameLayout(context), getItemViewType(0))
        bindViewHolder(holder, 0)
        (holder as CouponHistoryItemViewHolder).historyItemView
    }

    @Test
    fun sourceFollowsTransferThenExpiryThenUseAndOnlyOpenableRowsShowTheArrow() {
        mapOf(
            "Received" to record { isTransferred = true; isExpired = true; transferredStatus = TransferredStatus.Received },
            "Expired" to record { isExpired = true; usingSource = "Web" },
            "Used in store" to record { locationName = "Shop A"; usingSource = "Web" },
            "Used on web" to record { usingSource = "Web" },
            "Redeemed in store" to record { usingSource = "LocationWizard"; couponType = "GiftECoupon" },
            "Used" to record { usingSource = "Kiosk" },
        ).forEach { (source, record) -> assertEquals(source, bind(record).sourceText.text.toString()) }

        assertEquals(View.VISIBLE, bind(record { usingType = "Offline"; hasUsageDetail = true }).detailArrow.visibility)
        assertEquals(View.GONE, bind(record { usingType = "Offline"; hasUsageDetail = true; isExpired = true }).detailArrow.visibility)
    }
}
