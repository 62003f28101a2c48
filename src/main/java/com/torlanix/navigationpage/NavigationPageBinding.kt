/*
 * Inflates the navigation_page layout without attaching it to the parent. It then looks up the
 * back button, list and scroll-to-top button once, so callers get typed views.
 */
package com.torlanix.navigationpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Views of the navigation_page layout. */
class NavigationPageBinding private constructor(
    val root: View,
    val backButton: View,
    val recyclerView: RecyclerView,
    val scrollToTopButton: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): NavigationPageBinding {
            // requireViewById throws if an id is missing, so a layout lacking any of the three
            // views fails here.
            val root = inflater.inflate(R.layout.navigation_page, parent, false)
            return NavigationPageBinding(
                root,
                root.requireViewById(R.id.navigation_page_back_button),
                root.requireViewById(R.id.navigation_page_recycler_view),
                root.requireViewById(R.id.navigation_page_scroll_to_top_button),
            )
        }
    }
}
