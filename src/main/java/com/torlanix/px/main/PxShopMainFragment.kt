package com.torlanix.px.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.SwitchDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** PX shop main page: scrollable styled tabs over their pages. */
class PxShopMainFragment : Fragment() {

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
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as LinearLayout
        val tabs = root.getChildAt(0) as TabLayout
        val pager = root.getChildAt(1) as ViewPager2
        pager.adapter = adapter
        TabLayoutMediator(tabs, pager, SwitchDelegate<Any>(this, view)).attach()
    }
}
