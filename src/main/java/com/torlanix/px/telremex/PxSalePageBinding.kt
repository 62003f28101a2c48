/*
 * Binds layout px_salepage_fragment by hand: inflate inflates it and looks up the list, empty view
 * and loading view by id. Each lookup uses !!, so a layout without one of these ids fails at
 * inflate with a NullPointerException.
 */
package com.torlanix.px.telremex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Views of layout px_salepage_fragment. */
class PxSalePageBinding private constructor(
    val root: View,
    val recyclerView: RecyclerView,
    val emptyView: EmptyView,
    val loadingView: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PxSalePageBinding {
            // Not attached here; the fragment returns root and the container attaches it.
            val root = inflater.inflate(R.layout.px_salepage_fragment, parent, false)
            return PxSalePageBinding(
                root,
                root.findViewById(R.id.px_sale_page_list)!!,
                root.findViewById(R.id.px_empty_view)!!,
                root.findViewById(R.id.px_loading_view)!!,
            )
        }
    }
}
