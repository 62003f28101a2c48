/*
 * Puts a code-built SearchView above an inflated list and ties both to the activity-scoped
 * SearchPageViewModel. Every text change starts a new search there, and two lifecycle-bound
 * observers push its events and items back to this view. A submitted query is forwarded to the
 * adapter's listener as if it were a suggestion row.
 */
package com.torlanix.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.tint.TintHelper
import search.SearchAdapter
import search.SearchPageObserver
import searchitem.SearchSuggestItem

/**
 * The search page's history and suggestion list. The host (parent fragment or activity) that
 * implements SearchAdapter.SearchItemListener receives the row clicks.
 */
class SearchPageFragment : Fragment() {

    lateinit var progressBar: View
    lateinit var recyclerView: RecyclerView
    val adapter = SearchAdapter()
    /**
     * activityViewModels shares the instance that MainActivity gets from viewModels(), so history
     * changes made there on a click are seen here.
     */
    private val viewModel: SearchPageViewModel by activityViewModels()
    private lateinit var box: SearchView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before any row exists, since holders keep the listener they were created with.
        adapter.listener = (parentFragment as? SearchAdapter.SearchItemListener)
            ?: (context as? SearchAdapter.SearchItemListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.search_page_fragment, container, false)
        progressBar = root.requireViewById(R.id.search_page_progress)
        recyclerView = root.requireViewById(R.id.search_page_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        box = SearchView(inflater.context)
        box.setIconifiedByDefault(false)
        TintHelper.tintSearchIcon(box, androidx.appcompat.R.id.search_mag_icon)
        box.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled. The text reaches the listener as a
            // suggestion at position 0, and nothing happens if no listener was found.
            override fun onQueryTextSubmit(query: String) = true.also { adapter.listener?.onItemClick(SearchSuggestItem(query), 0) }

            override fun onQueryTextChange(newText: String) = true.also { viewModel.search(newText) }
        })
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(box)
            addView(root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using viewLifecycleOwner removes both observers when the view is destroyed, so returning
        // from the back stack does not add duplicates.
        viewModel.events.observe(viewLifecycleOwner, SearchPageObserver(this, 0))
        viewModel.items.observe(viewLifecycleOwner, SearchPageObserver(this, 1))
        // Loads rows for the box's current text; an empty box gives history and hot keywords.
        viewModel.search(box.query.toString())
    }
}
