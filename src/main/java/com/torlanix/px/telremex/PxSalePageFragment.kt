/*
 * One category's sale pages, shown in a RecyclerView grid and loaded for the category id in the
 * arguments. load fetches through the repository of the parent PxSalePageMainFragment's view model
 * (or a new one), in the view's lifecycle scope, and posts into products, isEmpty and isLoading.
 * Four PxSalePageObserver instances watch those LiveData and this fragment. SalePageListAdapter
 * reads salePageData, which it shares with this fragment. The parent pushes layout changes through
 * setPresentationMode and sort changes through load.
 */
package com.torlanix.px.telremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import app.telremex.observer.PxSalePageObserver
import com.torlanix.data.model.salepage.SalePageShort
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The sale pages of one category of the PX shop, a page of PxSalePageMainFragment.
 */
class PxSalePageFragment : Fragment() {

    /**
     * Held by reference by the adapter, so setting products here changes what the adapter lists
     * while it has no paged list.
     */
    class SalePageData {
        var products: List<SalePageShort> = emptyList()
    }

    val salePageData = SalePageData()
    val adapter = SalePageListAdapter(salePageData)
    /**
     * Size of the last list that loaded without error.
     */
    var loadedCount = 0
    /**
     * Set in onViewCreated and onCreateView; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemDecoration: SalePageItemDecoration
    lateinit var binding: PxSalePageBinding

    val emptyView: EmptyView
        get() = binding.emptyView

    /**
     * These LiveData are fragment fields, so their values survive a view rebuild, and the
     * observers attached to each new view receive the last value.
     */
    val products = MutableLiveData<List<SalePageShort>>()
    val pagedList = MutableLiveData<PagedList<SalePageShort>>()
    val isEmpty = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    /**
     * 0 when no arguments were set, so create pages with newInstance.
     */
    private val categoryId: Int
        get() = arguments?.getInt(ARG_CATEGORY_ID) ?: 0

    /**
     * Null when not hosted by PxSalePageMainFragment; load then uses a new repository and the
     * caller's sort, and onViewCreated uses sort 0.
     */
    private val mainFragment: PxSalePageMainFragment?
        get() = parentFragment as? PxSalePageMainFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PxSalePageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        itemDecoration = SalePageItemDecoration((8 * resources.displayMetrics.density).toInt())
        // Two columns until setPresentationMode says otherwise.
        binding.recyclerView.layoutManager = GridLayoutManager(view.context, 2)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
        // Applies the parent's current mode, so a page created after a mode switch matches the
        // others.
        mainFragment?.let { setPresentationMode(it.presentationMode) }
        products.observe(viewLifecycleOwner, PxSalePageObserver(0, this))
        pagedList.observe(viewLifecycleOwner, PxSalePageObserver(1, this))
        isEmpty.observe(viewLifecycleOwner, PxSalePageObserver(2, this))
        isLoading.observe(viewLifecycleOwner, PxSalePageObserver(3, this))
        // products is set only by a load that succeeds, so a rebuilt view with data does not
        // reload, and a page whose first load failed tries again on its next view.
        if (products.value == null) load(mainFragment?.viewModel?.selectedSort ?: 0)
    }

    fun setPresentationMode(mode: PxSalePageViewModel.PresentationModeType?) {
        // Does nothing unless the list uses a GridLayoutManager.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager ?: return
        // SINGLE_COLUMN gives 1 span; MULTIPLE_COLUMN or null gives 2.
        layoutManager.spanCount = if (mode == PxSalePageViewModel.PresentationModeType.SINGLE_COLUMN) 1 else 2
        adapter.notifyDataSetChanged()
    }

    /** Loads the category's sale pages in the given sort. */
    fun load(sort: Int) {
        val repository = mainFragment?.viewModel?.repository ?: PxSalePageRepository()
        // Must be called while the view exists, since viewLifecycleOwner throws
        // IllegalStateException otherwise; the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Cleared in finally, so failure and cancellation also end loading.
            isLoading.value = true
            try {
                val list = repository.getSalePages(categoryId, sort)
                loadedCount = list.size
                products.value = list
                isEmpty.value = list.isEmpty()
            } catch (e: Exception) {
                ErrorLogger.log(e)
                // On failure the page counts as empty only if salePageData holds no products, so a
                // list already shown stays.
                isEmpty.value = salePageData.products.isEmpty()
            } finally {
                isLoading.value = false
            }
        }
    }

    companion object {
        private const val ARG_CATEGORY_ID = "categoryId"

        /**
         * Puts the category id into the arguments, where categoryId reads it.
         */
        fun newInstance(categoryId: Int): PxSalePageFragment = PxSalePageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_CATEGORY_ID, categoryId) }
        }
    }
}
