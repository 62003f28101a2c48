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
import app.R
import app.product.dialog.RefereeClickListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Store locations whose staff can become the member's referee; picking one asks for confirmation
 * and then binds it. The list comes in the "locations" argument.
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
        val locations = arguments?.getStringArrayList(ARG_LOCATIONS) ?: arrayListOf()
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, locations)
            setOnItemClickListener { _, _, position, _ -> confirmLocation(position) }
        }
    }

    fun confirmLocation(position: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.location_referee_confirm_message)
            .setPositiveButton(android.R.string.ok, RefereeClickListener(this, position))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val ARG_LOCATIONS = "locations"
    }
}
