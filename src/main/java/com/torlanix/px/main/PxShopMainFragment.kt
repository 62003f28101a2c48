/*
 * Builds the PX shop main page as a vertical stack of scrollable tabs, a header, a ViewPager2 of
 * tab pages and a footer. Tabs come from PxSalePageRepository once the view exists; the page
 * change callback shows the selected tab's title and image in the header, and header, title and
 * footer all open the current tab's link.
 */
package com.torlanix.px.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.dispatch.SwitchDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.px.telremex.PxSalePageRepository
import kotlinx.coroutines.launch
import logging.ErrorLogger
import navigation.UrlNavigator
import pxwidget.PxAnimatedView
import pxwidget.PxFooterView
import pxwidget.PxHeaderView
import pxwidget.PxTitleView
import w3.ActionHandler

/** PX shop main page: scrollable styled tabs over their pages, and the shown section's header. */
class PxShopMainFragment : Fragment() {

    /**
     * A field, so it outlives each view; onViewCreated attaches it to every new pager.
     */
    val adapter = PxShopMainAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tabs = TabLayout(context).apply {
            id = View.generateViewId()
            tabMode = TabLayout.MODE_SCROLLABLE
        }
        val pager = ViewPager2(context).apply { id = View.generateViewId() }
        root.addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // Only tabs and pager are added here; onViewCreated reads them back by child index 0 and
        // 1, so this order must hold.
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as LinearLayout
        val tabs = root.getChildAt(0) as TabLayout
        val pager = root.getChildAt(1) as ViewPager2
        // Must be set before TabLayoutMediator.attach, which throws when the pager has no adapter.
        pager.adapter = adapter
        TabLayoutMediator(tabs, pager, SwitchDelegate<Any>(this, view)).attach()
        val context = view.context
        val image = ImageView(context)
        val title = TextView(context)
        val titleView = PxTitleView(context).apply { addView(title) }
        val header = PxHeaderView(context).apply {
            addView(LinearLayout(context).apply { addView(PxAnimatedView(context).apply { addView(image, 120, 120) }); addView(titleView) })
        }
        val footer = PxFooterView(context).apply { addView(TextView(context).apply { setText(R.string.px_shop_more) }) }
        // Inserted after the casts above, giving the order tabs, header, pager, footer.
        root.addView(header, 1)
        root.addView(footer)
        // getOrNull makes taps do nothing before tabs load or when the list is empty.
        val open: () -> Unit = { adapter.items.getOrNull(pager.currentItem)?.let { UrlNavigator(context).navigate(it.link, "px/shop") } }
        header.clickListener = open
        titleView.clickListener = open
        footer.clickListener = open
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Returns when the position has no tab, such as while the list is still empty.
                val tab = adapter.items.getOrNull(position) ?: return
                title.text = tab.title
                ActionHandler.from(context).loadImage(tab.imageUrl, image)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Replaces all tabs at once; on failure the error is logged and the pager stays
                // empty, and the job is cancelled with the view.
                adapter.items = PxSalePageRepository().getShopTabs()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }
}
