/*
 * Shows the name and address of the shop whose id matches the "id" argument, found in the full
 * location list. Below it is a map button whose click goes to ClickDispatcher with this fragment.
 * locationData is set only when the fetch finishes, so the button can be pressed while it is still
 * null.
 */
package com.torlanix.o2oshop.dotNet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import com.torlanix.listener.ClickDispatcher
import com.torlanix.o2oshop.newlocation.shopLocations
import kotlinx.coroutines.launch

/**
 * Detail page of one physical shop (the "id" argument); its map button shows [locationData] on a map.
 */
class O2OStoreDetailFragment : Fragment() {
    var locationData: LocationData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val shop = TextView(context)
        viewLifecycleOwner.lifecycleScope.launch {
            // Ids are compared as strings; no match leaves locationData and the text null.
            locationData = shopLocations(null).firstOrNull { it.shopId.toString() == arguments?.getString("id") }
            shop.text = locationData?.let { listOfNotNull(it.name, it.address).joinToString("\n") }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(shop)
            addView(Button(context).apply {
                setText(R.string.o2o_store_map)
                setOnClickListener(ClickDispatcher(this@O2OStoreDetailFragment))
            })
        }
    }
}
