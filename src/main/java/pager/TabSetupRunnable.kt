/*
 * Run clears the tab layout and re-adds one unselected tab per category, then selects the clamped
 * initial tab in three places: the tab layout, the fragment's view model and the pager.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import app.telremex.observer.SalePageTabAdapter
import com.google.android.material.tabs.TabLayout
import com.torlanix.px.telremex.PxCategory
import com.torlanix.px.telremex.PxSalePageMainFragment

/**
 * Rebuilds the tabs for the categories and opens the fragment's initial tab, once the adapter
 * holds them.
 */
class TabSetupRunnable(
    private val viewPager: ViewPager2,
    private val data: List<PxCategory>,
    private val tabLayout: TabLayout,
    private val fragment: PxSalePageMainFragment,
    private val adapter: SalePageTabAdapter,
) : Runnable {

    override fun run() {
        tabLayout.removeAllTabs()
        data.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.title), false) }
        // An empty adapter leaves the tabs unselected and the pager untouched.
        if (adapter.itemCount == 0) return
        // e.g. initialTab 7 with 3 pages gives 2; -1 gives 0.
        val position = fragment.initialTab.coerceIn(0, adapter.itemCount - 1)
        tabLayout.getTabAt(position)?.select()
        // getOrNull stores null when data is shorter than the adapter.
        fragment.viewModel.currentCategory = data.getOrNull(position)
        viewPager.setCurrentItem(position, false)
    }
}
