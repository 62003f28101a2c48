/*
 * Inflates trace_salepage_fragment and finds its list, empty view and loading view. The
 * constructor is private, so inflate is the only way to build one.
 */
package com.torlanix.trace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/** Views of layout trace_salepage_fragment. */
class TraceSalePageBinding private constructor(
    val root: View,
    val recyclerView: RecyclerView,
    val emptyView: View,
    val loadingView: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): TraceSalePageBinding {
            // attachToRoot is false, so the parent only supplies layout params.
            val root = inflater.inflate(R.layout.trace_salepage_fragment, parent, false)
            // Each !! fails at once if the layout lacks that id.
            return TraceSalePageBinding(
                root,
                root.findViewById(R.id.trace_list)!!,
                root.findViewById(R.id.trace_empty_view)!!,
                root.findViewById(R.id.trace_loading_view)!!,
            )
        }
    }
}
