package com.torlanix.px.telremex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Views of layout px_telremex_fragment. */
class PxTelreMexBinding private constructor(
    val root: View,
    val recyclerView: RecyclerView,
    val emptyView: EmptyView,
    val loadingView: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): PxTelreMexBinding {
            val root = inflater.inflate(R.layout.px_telremex_fragment, parent, false)
            return PxTelreMexBinding(
                root,
                root.findViewById(R.id.px_sale_page_list)!!,
                root.findViewById(R.id.px_empty_view)!!,
                root.findViewById(R.id.px_loading_view)!!,
            )
        }
    }
}
