/*
 * Hosts the PX shop sale pages: a ViewPager2 of category pages through SalePageTabAdapter, a
 * CategoryTabBar, sort tabs, a layout switch and a share button. PxSalePageViewModel holds
 * categories, sorts and one-shot events, and SalePageViewModel's view mode is mapped to a
 * PresentationModeType; both are scoped to this fragment. onViewCreated wires the pager, sort tabs
 * and buttons, attaches the observers, then loads the categories if none are held yet. Sort and
 * layout changes reach every category page that has a view, through shownPages.
 */
package com.torlanix.px.telremex

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.telremex.observer.NextSortEvent
import app.telremex.observer.PreviousSortEvent
import app.telremex.observer.PxSalePageMainObserver
import app.telremex.observer.SalePageTabAdapter
import app.telremex.observer.SalePageTabsObserver
import com.google.android.material.tabs.TabLayout
import com.torlanix.listener.ClickDispatcher

/**
 * PX sale-page main screen: a tab per category, each a list of sale pages, with sort tabs and a
 * grid/list switch.
 */
class PxSalePageMainFragment : Fragment() {

    /**
     * ViewModelProvider returns the same instance on each call for this fragment, so repeated
     * calls share one view model.
     */
    fun getSalePageViewModel(): SalePageViewModel = ViewModelProvider(this)[SalePageViewModel::class.java]

    /**
     * Lazy, so the view model is fetched on first use.
     */
    val viewModel: PxSalePageViewModel by lazy {
        ViewModelProvider(this)[PxSalePageViewModel::class.java]
    }

    lateinit var binding: PxSalePageMainBinding

    /**
     * Throws if read before onCreateView sets binding.
     */
    val switchModeBtn: TextView
        get() = binding.switchModeBtn

    /** Applied to every category page shown now and later. */
    var presentationMode: PxSalePageViewModel.PresentationModeType? = PxSalePageViewModel.PresentationModeType.MULTIPLE_COLUMN
        set(value) {
            // Pages shown now get the value here; pages created later read it in their
            // onViewCreated.
            field = value
            shownPages().forEach { it.setPresentationMode(value) }
        }

    /** When set, the next reload request is dropped (and the flag cleared). */
    var skipNextReload = false

    /** The category tab opened when the categories arrive. */
    var initialTab = 0

    /**
     * Built on the first share; requireContext throws if the fragment is detached then.
     */
    val progressBarDialog: ProgressDialog by lazy { ProgressDialog(requireContext()) }

    /**
     * True while updateSortTab selects a tab in code, so onTabSelected ignores that selection.
     */
    private var movingSortTab = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PxSalePageMainBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = SalePageTabAdapter(this)
        binding.viewPager.adapter = adapter
        // Keeps initialTab on the shown page and sets the category the share link uses (null if
        // the adapter has no such item); the tab bar follows without notifying.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                initialTab = position
                viewModel.currentCategory = adapter.data.getOrNull(position)
                binding.tabBar.select(position, false)
            }
        })
        setUpSortTabs()
        switchModeBtn.setOnClickListener(ClickDispatcher(this))
        binding.shareBtn.setOnClickListener { shareCategory() }

        val owner = viewLifecycleOwner
        // Linear maps to SINGLE_COLUMN; any other mode (Grid) maps to MULTIPLE_COLUMN.
        val mode = Transformations.map(getSalePageViewModel().viewMode()) {
            if (it == SalePageViewModel.ViewMode.Linear) PxSalePageViewModel.PresentationModeType.SINGLE_COLUMN
            else PxSalePageViewModel.PresentationModeType.MULTIPLE_COLUMN
        }
        // Each observer gets this fragment and a distinct first argument; observers 1 and 2 both
        // watch the mapped mode.
        viewModel.toastMessage.observe(owner, PxSalePageMainObserver(0, this))
        mode.observe(owner, PxSalePageMainObserver(1, this))
        mode.observe(owner, PxSalePageMainObserver(2, this))
        viewModel.reload.observe(owner, PxSalePageMainObserver(3, this))
        viewModel.nextSortEvent.observe(owner, PxSalePageMainObserver(4, this))
        viewModel.previousSortEvent.observe(owner, PxSalePageMainObserver(5, this))
        viewModel.sortSelected.observe(owner, PxSalePageMainObserver(6, this))
        viewModel.shareUrl.observe(owner, PxSalePageMainObserver(7, this))
        viewModel.categories.observe(owner, SalePageTabsObserver(this, binding.viewPager, binding.tabLayout, adapter, view))
        // categories is set only when a load succeeds, so a rebuilt view reuses the categories
        // already held.
        if (viewModel.categories.value == null) viewModel.loadCategories()
    }

    private fun setUpSortTabs() {
        // Tabs whose index has no name show the sort id, e.g. four sortIds [0, 1, 2, 3] with three
        // names label the fourth tab "3".
        val names = resources.getStringArray(R.array.px_salepage_sort_names)
        // Added unselected; the first selection comes from updateSortTab, so building the tabs
        // triggers no load.
        viewModel.sortIds.forEachIndexed { index, sortId ->
            binding.sortTabs.addTab(binding.sortTabs.newTab().setText(names.getOrElse(index) { sortId.toString() }), false)
        }
        updateSortTab(viewModel.selectedSort)
        binding.sortTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (movingSortTab) return
                // A tab past the end of sortIds is ignored. With sortIds [0, 1, 2, 3] and 1
                // selected: tapping 2 posts NextSortEvent, tapping 0 posts PreviousSortEvent,
                // tapping 3 selects sort 3 and loads it.
                when (val sort = viewModel.sortIds.getOrNull(tab.position) ?: return) {
                    viewModel.nextSort() -> viewModel.nextSortEvent.value = NextSortEvent
                    viewModel.previousSort() -> viewModel.previousSortEvent.value = PreviousSortEvent
                    else -> {
                        viewModel.selectSort(sort)
                        loadSort(sort)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /** Loads every shown category page again in the selected sort. */
    fun reloadSalePages() {
        // Uses the stored selected sort, so the shown tab and the loaded data stay the same.
        loadSort(viewModel.selectedSort)
    }

    /** Moves the sort tab without loading. */
    fun updateSortTab(sortId: Int) {
        // Sort ids not in sortIds are ignored.
        val index = viewModel.sortIds.indexOf(sortId)
        if (index < 0) return
        movingSortTab = true
        // The finally clears the flag even if selecting throws, so later taps are not ignored.
        try {
            binding.sortTabs.getTabAt(index)?.select()
        } finally {
            movingSortTab = false
        }
    }

    fun loadSort(sortId: Int) {
        // Only pages with a view; a page created later loads on its own in onViewCreated with the
        // selected sort.
        shownPages().forEach { it.load(sortId) }
    }

    /** Shows view in the title area, in place of the one before. */
    fun setCustomTitleView(view: View) {
        // Removing first keeps at most the one view passed last.
        binding.titleContainer.removeAllViews()
        binding.titleContainer.addView(view)
    }

    /** Shares the shown category; the link arrives through the view model's shareUrl. */
    fun shareCategory() {
        // Shows the progress dialog before the request; the link comes back through shareUrl.
        progressBarDialog.show()
        viewModel.requestShare()
    }

    /**
     * Checking isAdded avoids childFragmentManager, which throws before the fragment is attached;
     * pages without a view are left out, since load and setPresentationMode need one.
     */
    private fun shownPages(): List<PxSalePageFragment> =
        if (!isAdded) emptyList()
        else childFragmentManager.fragments.filterIsInstance<PxSalePageFragment>().filter { it.view != null }
}
