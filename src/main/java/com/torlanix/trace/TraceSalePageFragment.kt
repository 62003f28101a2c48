/*
 * Shows the member's traced sale pages. onCreateView inflates a new binding. onViewCreated
 * attaches the list to the adapter, shows the loading view with the empty view hidden, and starts
 * TraceSalePageLaunch. The card manager and adapter live as long as the fragment, so they outlast
 * each view. Clicks go through onTraceItemClick, which a host may replace.
 */
package com.torlanix.trace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.trace.telremex.TraceSalePageLaunch
import com.torlanix.productcard.view.ProductCardView
import t6.TraceItem

/**
 * The member's trace (favourites) list. The list loads each time the view is created.
 */
class TraceSalePageFragment : Fragment() {

    fun interface ListUpdateListener {
        fun onListUpdated()
    }

    val productCardManager = TraceProductCardManager()

    /**
     * Replaced each time onCreateView runs.
     */
    var binding: TraceSalePageBinding? = null

    /** Opens a traced sale page (the host may set another); position is -1 once the row is gone. */
    var onTraceItemClick: ((item: TraceItem, position: Int) -> Unit)? = { item, _ ->
        ProductCardView.openProduct(requireContext(), item.salePageId ?: 0)
    }

    /**
     * The adapter reads onTraceItemClick when a click happens, so a later replacement takes
     * effect, and null ignores the click.
     */
    val mAdapter = TraceListAdapter(this) { item, position -> onTraceItemClick?.invoke(item, position) }

    var listUpdateListener: ListUpdateListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TraceSalePageBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Does nothing if no binding was made.
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = mAdapter
        binding.emptyView.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed.
        TraceSalePageLaunch(true, this)(viewLifecycleOwner.lifecycleScope)
    }
}
