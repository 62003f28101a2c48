/*
 * Shows RetailStoreListAdapter's stores in a dialog; clicking a store passes its id to
 * onStoreSelected and dismisses the dialog. init sets up the list, then adds a header above it, a
 * "none" row and a footer below it in the list's parent. Header and footer share one listener that
 * dismisses. The "none" row goes through the same onItemClick path with id -1, so the caller
 * receives -1 and the dialog closes.
 */
package com.torlanix.px.selectstore.storelistpopup

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.px.storelist.RetailStoreListAdapter
import databinding.RetailStoreListPopupBinding
import prefs.PxPrefs
import selectstore.NoStoreViewHolder
import storeview.StoreFooterView
import storeview.StoreHeaderView

/**
 * A popup listing the PX stores to pick from; picking one reports its id to onStoreSelected and
 * closes the popup.
 */
class RetailStoreListPopup(context: Context, onStoreSelected: (Int) -> Unit) : Dialog(context) {

    val binding: RetailStoreListPopupBinding = RetailStoreListPopupBinding.inflate(LayoutInflater.from(context))

    /**
     * Set during construction, before init runs, so the "none" row at init can call it.
     */
    val adapter = RetailStoreListAdapter(PxPrefs(context)).also { adapter ->
        adapter.onItemClick = { storeId ->
            onStoreSelected(storeId)
            dismiss()
        }
    }

    init {
        binding.storeList.layoutManager = LinearLayoutManager(context)
        binding.storeList.adapter = adapter
        // One listener shared by header and footer; either one dismisses the dialog.
        val close = StoreHeaderView.Listener(::dismiss)
        (binding.storeList.parent as ViewGroup).run {
            // Index 0 puts the header before the list in the parent.
            addView(StoreHeaderView(context).apply { addView(text(R.string.coupon_transfer_fragment_close)); listener = close }, 0)
            // Sends -1 through the adapter's click handler, so choosing "none" reaches
            // onStoreSelected and dismisses like any store.
            addView(NoStoreViewHolder(text(R.string.retail_store_list_none)) { adapter.onItemClick?.invoke(-1) }.itemView)
            addView(StoreFooterView(context).apply { addView(text(R.string.coupon_transfer_fragment_close)); listener = close })
        }
        setContentView(binding.root)
    }

    private fun text(id: Int) = TextView(context).apply { setText(id) }
}
