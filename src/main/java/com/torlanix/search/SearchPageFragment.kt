package com.torlanix.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import search.SearchAdapter

/**
 * The search page's history and suggestion list. The host (parent fragment or activity) that
 * implements SearchAdapter.SearchItemListener receives the row clicks.
 */
class SearchPageFragment : Fragment() {

    lateinit var progressBar: View
    lateinit var recyclerView: RecyclerView
    val adapter = SearchAdapter()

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
        return root
    }
}
