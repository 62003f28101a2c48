/*
 * Binds layout px_salepage_main_fragment by hand: inflate inflates it and looks up each view by id
 * into a typed field. Every lookup uses !!, so a layout missing one of these ids fails at inflate
 * with a NullPointerException, and a view of another class fails with a ClassCastException.
 */
package com.torlanix.px.telremex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.R
import com.google.android.material.tabs.TabLayout

/** Views of layout px_salepage_main_fragment. */
class PxSalePageMainBinding private constructor(
    val root: View,
    val titleContainer: FrameLayout,
    val tabBar: CategoryTabBar,
    val tabLayout: TabLayout,
    val sortTabs: TabLayout,
    val switchModeBtn: TextView,
    val shareBtn: TextView,
    val viewPager: ViewPager2,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PxSalePageMainBinding {
            // Not attached here; the fragment returns root and the container attaches it.
            val root = inflater.inflate(R.layout.px_salepage_main_fragment, parent, false)
            return PxSalePageMainBinding(
                root,
                root.findViewById(R.id.px_title_container)!!,
                root.findViewById(R.id.px_tab_bar)!!,
                root.findViewById(R.id.px_tab_layout)!!,
                root.findViewById(R.id.px_sort_tabs)!!,
                root.findViewById(R.id.px_switch_mode_btn)!!,
                root.findViewById(R.id.px_share_btn)!!,
                root.findViewById(R.id.px_view_pager)!!,
            )
        }
    }
}
