package com.torlanix.trace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Views of layout trace_telremex_fragment. */
class TraceTelreMexBinding private constructor(
    val root: View,
    val recyclerView: RecyclerView,
    val emptyView: View,
    val loadingView: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TraceTelreMexBinding {
            val root = inflater.inflate(R.layout.trace_telremex_fragment, parent, false)
            return TraceTelreMexBinding(
                root,
                root.findViewById(R.id.trace_list)!!,
                root.findViewById(R.id.trace_empty_view)!!,
                root.findViewById(R.id.trace_loading_view)!!,
            )
        }
    }
}
