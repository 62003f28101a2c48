/*
 * Builds its screen in code. Two buttons ask the view model for either all store coupons or the
 * member's own. A scrolling column shows whichever list the view model published last, one
 * three-line row per coupon.
 */
package coupon.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.R
import coupon.main.addButton
import coupon.main.addRow
import repository.CouponRepository

/** The store coupons (torlanix://coupon/store): all the shop's, or the member's own. */
class StoreCouponListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        // Scoped to the fragment; the factory makes the view model, with a new CouponRepository,
        // only when none exists yet.
        val viewModel: StoreCouponListViewModel =
            ViewModelProvider(this@StoreCouponListFragment, viewModelFactory { initializer { StoreCouponListViewModel(CouponRepository()) } }).get()
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        orientation = LinearLayout.VERTICAL
        addButton(getString(R.string.store_coupon_all)) { viewModel.getAllStoreCoupons(true) }
        addButton(getString(R.string.store_coupon_mine)) { viewModel.getMyStoreCoupons(true) }
        addView(ScrollView(context).apply { addView(rows) })
        viewModel.couponList.observe(viewLifecycleOwner) { coupons ->
            rows.removeAllViews()
            // Rows are rebuilt on each update: title, description, then the start and end times
            // joined by a dash.
            coupons.list.map(::CouponItemWrapper).forEach { rows.addRow(it.item.title, it.item.description, it.item.startDateTime + " – " + it.item.endDateTime) }
        }
        // Only on first creation; a recreated fragment keeps the view model and its list.
        if (savedInstanceState == null) viewModel.getAllStoreCoupons(true)
    }
}
