/*
 * Builds the pickup-store search screen in code: a two-choice radio switch (by name or by area), a
 * single-line search box, a store list and an empty-list text, stacked vertically. The chosen mode
 * is kept in searchType and copied into viewModel.repo.dataSource by switchSearchType, and
 * CheckedChangeListener is handed this fragment. Pressing the keyboard's search action launches
 * SearchRetailStoreListCoroutine in the view model's scope with the typed text. Results and state
 * come back through the view model's LiveData, observed for the life of the view.
 */
package com.torlanix.px.selectstore.pickuplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.px.storelist.RetailStoreListAdapter
import kotlinx.coroutines.launch
import prefs.PxPrefs
import retailstore.CheckedChangeListener
import retailstore.RetailStorePickupListViewModel
import retailstore.SearchRetailStoreListCoroutine

/** The pickup-store search: by store name, or by area. */
class RetailStorePickupMainFragment : Fragment() {

    /**
     * The two search modes; switchSearchType copies the chosen one into the view model's data
     * source.
     */
    enum class SearchType {
        Name,
        Area,
    }

    /**
     * Only switchSearchType sets it, so the mode, the data source and the hint change together.
     */
    var searchType = SearchType.Name
        private set

    /**
     * Non-null only while the view exists; onDestroyView clears it, so switchSearchType with no
     * view changes only the mode.
     */
    private var keywordInput: EditText? = null

    /**
     * Scoped to the activity, so the list and state outlive this fragment's view and are shared
     * with the activity's other users of this view model.
     */
    private val viewModel: RetailStorePickupListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val switch = RadioGroup(context).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(RadioButton(context).apply { id = R.id.retail_store_pickup_switch_store_name; setText(R.string.retail_store_pickup_search_by_name) })
            addView(RadioButton(context).apply { id = R.id.retail_store_pickup_switch_area; setText(R.string.retail_store_pickup_search_by_area) })
            // Checked before the listener is attached, so the default choice does not fire it.
            check(R.id.retail_store_pickup_switch_store_name)
            setOnCheckedChangeListener(CheckedChangeListener(this@RetailStorePickupMainFragment))
        }
        keywordInput = EditText(context).apply {
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Returns true, marking the action handled, only for the search action. The search
            // runs in viewModelScope, so it is not cancelled when this view goes.
            setOnEditorActionListener { view, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { search ->
                    if (search) viewModel.viewModelScope.launch(block = SearchRetailStoreListCoroutine(viewModel, view.text.toString()))
                }
            }
        }
        // Runs after keywordInput is set so the hint shows, and pushes the mode held by this
        // fragment into the data source again on each new view.
        switchSearchType(searchType)
        val adapter = RetailStoreListAdapter(PxPrefs(context))
        val storeList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Starts hidden; the uiState observer shows it when the state is empty.
        val emptyView = TextView(context).apply {
            setText(R.string.retail_store_list_popup_empty)
            visibility = View.GONE
        }
        // Observers use viewLifecycleOwner, so they stop at onDestroyView and are not stacked when
        // the view is built again.
        viewModel.storeList.observe(viewLifecycleOwner, adapter::setItems)
        viewModel.uiState.value.observe(viewLifecycleOwner) { emptyView.visibility = if (it.isEmpty) View.VISIBLE else View.GONE }
        // List visibility follows hasStores of a separate LiveData, not the uiState that drives
        // the empty text.
        viewModel.emptyStateEvent.value.observe(viewLifecycleOwner) { storeList.visibility = if (it.hasStores) View.VISIBLE else View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(switch)
            addView(keywordInput)
            addView(storeList)
            addView(emptyView)
        }
    }

    /**
     * keywordInput?. skips the hint when there is no view; the mode and data source are still
     * updated.
     */
    fun switchSearchType(type: SearchType) {
        searchType = type
        viewModel.repo.dataSource.searchType = type
        keywordInput?.setHint(if (type == SearchType.Name) R.string.retail_store_pickup_search_by_name else R.string.retail_store_pickup_search_by_area)
    }

    /**
     * Drops the EditText so this fragment, which can outlive its view, does not hold the destroyed
     * view.
     */
    override fun onDestroyView() {
        keywordInput = null
        super.onDestroyView()
    }
}
