package com.torlanix.px.selectstore.storelistpopup

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.px.storelist.RetailStoreListAdapter
import databinding.RetailStoreListPopupBinding
import prefs.PxPrefs

/**
 * A popup listing the PX stores to pick from; picking one reports its id to onStoreSelected and
 * closes the popup.
 */
class RetailStoreListPopup(context: Context, onStoreSelected: (Int) -> Unit) : Dialog(context) {

    val binding: RetailStoreListPopupBinding = RetailStoreListPopupBinding.inflate(LayoutInflater.from(context))

    val adapter = RetailStoreListAdapter(PxPrefs(context)).also { adapter ->
        adapter.onItemClick = { storeId ->
            onStoreSelected(storeId)
            dismiss()
        }
    }

    init {
        binding.storeList.layoutManager = LinearLayoutManager(context)
        binding.storeList.adapter = adapter
        setContentView(binding.root)
    }
}
