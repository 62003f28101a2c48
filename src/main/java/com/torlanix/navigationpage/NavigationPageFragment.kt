/*
 * Shows the sidebar entries as a list page. newInstance stores three option flags in the
 * arguments, and onCreateView reads them to build the items and hands them to NavItemAdapter.
 * Entry taps go through onItemClick to the Host found in onAttach. A scroll listener shows the
 * scroll-to-top button only while the list is away from the top, and scrollToTopClicked keeps it
 * hidden during a scroll back up. The binding exists only between onCreateView and onDestroyView.
 */
package com.torlanix.navigationpage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import config.ContentTypeLabels
import navitem.NavItem
import sidebar2.ItemCreator
import sidebar2.NavigationClickListener
import sidebar2.SidebarItemsBuilder

/**
 * The "more" navigation page: the sidebar entries in a list, with a back button and a button that
 * appears once the list is scrolled and takes it back to the top.
 */
class NavigationPageFragment : Fragment() {

    /**
     * Null outside the view's lifetime; requireBinding throws then.
     */
    private var binding: NavigationPageBinding? = null

    /** Set while a scroll-to-top runs, so the button stays hidden until the list is at the top. */
    var scrollToTopClicked = false

    /** Receives taps on entries; taken from the host (parent fragment or activity) on attach. */
    var onItemClick: ((NavItem.Clickable) -> Unit)? = null

    interface Host {
        fun onNavItemClick(item: NavItem.Clickable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the activity; if neither implements Host,
        // onItemClick stays null and entry taps do nothing.
        val host = parentFragment as? Host ?: context as? Host
        onItemClick = host?.let { it::onNavItemClick }
    }

    fun requireBinding(): NavigationPageBinding =
        checkNotNull(binding) { "NavigationPageFragment has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NavigationPageBinding.inflate(inflater, container)
        this.binding = binding
        // Without arguments, all three option flags read as false.
        val args = arguments ?: Bundle.EMPTY
        val items = SidebarItemsBuilder(ItemCreator(requireContext())).buildItems(
            showLanguageOption = args.getBoolean(ARG_SHOW_LANGUAGE),
            showCurrencyOption = args.getBoolean(ARG_SHOW_CURRENCY),
            showRefereeOption = args.getBoolean(ARG_SHOW_REFEREE),
            contentTypes = ContentTypeLabels.Helper.shopSetting.contentTypes,
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Wrapped in a lambda so the current onItemClick is read on each tap rather than captured
        // when the adapter is built.
        binding.recyclerView.adapter = NavItemAdapter(items) { onItemClick?.invoke(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false only when the list cannot move further up, i.e.
                // its first row is fully at the top.
                val atTop = !recyclerView.canScrollVertically(-1)
                if (atTop) {
                    // Reaching the top ends a scroll-to-top, so a later scroll down can show the
                    // button again.
                    scrollToTopClicked = false
                }
                val button = binding.scrollToTopButton
                if (atTop || scrollToTopClicked) {
                    button.visibility = View.GONE
                } else {
                    button.imageAlpha = 255
                    button.visibility = View.VISIBLE
                }
            }
        })
        binding.scrollToTopButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.backButton.setOnClickListener(NavigationClickListener(this, 1))
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so requireBinding fails instead of handing out stale
        // views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_SHOW_LANGUAGE = "showLanguageOption"
        const val ARG_SHOW_CURRENCY = "showCurrencyOption"
        const val ARG_SHOW_REFEREE = "showRefereeOption"

        @JvmStatic
        fun newInstance(showLanguage: Boolean, showCurrency: Boolean, showReferee: Boolean) =
            NavigationPageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_LANGUAGE, showLanguage)
                    putBoolean(ARG_SHOW_CURRENCY, showCurrency)
                    putBoolean(ARG_SHOW_REFEREE, showReferee)
                }
            }
    }
}
