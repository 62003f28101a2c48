package app.telremex.observer

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torlanix.px.telremex.PxSalePageMainFragment
import databinding.TitleBarBinding
import pager.TabSetupRunnable
import shop.ShopTypeRepository
import shoptype.ShopTypeObserver
import theme.ColorResolver
import theme.ThemeSettings
import ui.R

class SalePageTabsObserver(
    private val fragment: PxSalePageMainFragment,
    private val viewPager: ViewPager2,
    private val tabLayout: TabLayout,
    private val adapter: SalePageTabAdapter,
    private val view: View
) : Observer<Any> {
    /**
     * Each emission rebuilds the title view, pager data and tab bar from the new list.
     */
    override fun onChanged(t: Any) {
        // The element type is only known to the receivers of the list.
        @Suppress("UNCHECKED_CAST")
        val data = t as List<Nothing>
        val titleBar = TitleBarBinding.inflate(LayoutInflater.from(fragment.context))
        titleBar.icon.visibility = View.GONE
        val color = ColorResolver.getInstance().resolveColor(ThemeSettings.subThemeColor(), R.color.default_sub_theme_color)
        titleBar.title.setTextColor(color)
        titleBar.subtitle.setTextColor(color)
        fragment.setCustomTitleView(titleBar.root)
        // Leaves offscreen pages to the RecyclerView's own caching.
        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        tabLayout.visibility = View.GONE
        adapter.data = data
        adapter.notifyDataSetChanged()
        // Posted so tab setup runs after the current work on the main thread, once the adapter
        // holds the new data.
        viewPager.post(TabSetupRunnable(viewPager, data, tabLayout, fragment, adapter))
        fragment.binding.tabBar.setup(data, fragment.initialTab, titleBar)
        fragment.binding.tabBar.setListener(CategoryTabListener(fragment, viewPager, data, view))
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed; the one of the previous list goes first.
        ShopTypeRepository.shopTypeLiveData().removeObservers(fragment.viewLifecycleOwner)
        ShopTypeRepository.shopTypeLiveData().observe(
            fragment.viewLifecycleOwner,
            ShopTypeObserver(fragment, viewPager, data)
        )
    }

}
