/*
 * Builds a plain ListView in code and fills it with location names loaded in a coroutine; if the
 * load fails, the list is empty. Tapping a row opens an OK/Cancel dialog whose OK handler is a
 * RefereeClickListener given this fragment and the location id. Rx disposables handed to
 * addDisposable are kept until onDestroy.
 */
package com.torlanix.settings.referee

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import app.product.dialog.RefereeClickListener
import config.NyConfigV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * Store locations whose staff can become the member's referee; picking one asks for confirmation
 * and then binds it. The list comes from the shop's location list.
 */
class LocationRefereeListFragment : Fragment() {

    lateinit var settings: RefereeSettings
        private set

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        settings = RefereeSettings(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListView(requireContext()).apply {
            // This lifecycleScope belongs to the fragment, not the view, so each new view starts a
            // fresh load.
            lifecycleScope.launch {
                val locations = runCatching { WebApiClient.getShopLocationList(NyConfigV2.shopId, null, null).locations() }.getOrDefault(emptyList())
                adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, locations.map { it.name })
                // The captured list is the one behind the adapter, so position indexes the same
                // location.
                setOnItemClickListener { _, _, position, _ -> confirmLocation(locations[position].id) }
            }
        }
    }

    fun confirmLocation(locationId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.location_referee_confirm_message)
            .setPositiveButton(android.R.string.ok, RefereeClickListener(this, locationId))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // clear disposes every added subscription and leaves the container reusable.
        disposables.clear()
        super.onDestroy()
    }
}
