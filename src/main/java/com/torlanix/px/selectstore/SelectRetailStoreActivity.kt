/*
 * Shows a top bar of back, store-list and close buttons over a container holding
 * RetailStorePickupMainFragment, and finishes when the view model's pickup event reports a close.
 * The store-list button opens RetailStoreListPopup and feeds it through five LiveData channels
 * watched by RetailStoreObserver; the store picked there is saved as the current store in PxPrefs.
 */
package com.torlanix.px.selectstore

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.R
import app.px.storelist.RetailStoreObserver
import com.torlanix.listener.ClickDispatcher
import com.torlanix.px.selectstore.pickuplist.RetailStorePickupMainFragment
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import kotlinx.coroutines.launch
import prefs.PxPrefs
import retailstore.RetailStorePickupListViewModel
import storeevent.LoadingChanged
import storeevent.StoresLoaded
import storeevent.StoresLoadedWithNotice

/**
 * Screen where the member picks the PX retail store.
 */
class SelectRetailStoreActivity : AppCompatActivity() {

    private val viewModel: RetailStorePickupListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = LinearLayout(this).apply {
            addView(button(R.string.navigation_page_back, ClickDispatcher(this@SelectRetailStoreActivity)))
            addView(button(R.string.retail_store_list_open) { openStoreList() })
            addView(button(R.string.coupon_transfer_fragment_close, ClickDispatcher(viewModel)))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(FrameLayout(context).apply { id = R.id.main_container })
        })
        viewModel.pickupEvent.value.observe(this) { if (it.isClose) finish() }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_container, RetailStorePickupMainFragment()).commit()
        }
    }

    private fun button(text: Int, listener: View.OnClickListener) = Button(this).apply {
        setText(text)
        setOnClickListener(listener)
    }

    /** Opens the store-list popup; the store picked there becomes the current store. */
    private fun openStoreList() {
        val popup = RetailStoreListPopup(this) { PxPrefs(this).setCurrentStoreId(it) }
        // By RetailStoreObserver type: 0 no stores, 1 stores, 2 stores with the notice, 3 dismiss, 4 loading.
        val events = List(5) { MutableLiveData<Any>() }
        // Each channel gets an observer told its type index; the set is new for each opening and
        // observed with this activity as owner.
        events.forEachIndexed { type, event -> event.observe(this, RetailStoreObserver(popup, type)) }
        popup.show()
        // Loading is turned on before the fetch starts and off before any result, so every result
        // event arrives with loading already off.
        events[4].value = LoadingChanged(true)
        lifecycleScope.launch {
            // Any thrown error becomes null and is handled as a dismiss below.
            val list = runCatching { viewModel.repo.dataSource.getRetailStores() }.getOrNull()
            events[4].value = LoadingChanged(false)
            // Exactly one result event per load, checked in order: failure, no stores, then stores
            // with or without the notice; for example, three stores with hasNotice true go to type
            // 2.
            when {
                list == null -> events[3].value = Unit
                list.stores.isEmpty() -> events[0].value = Unit
                list.hasNotice -> events[2].value = StoresLoadedWithNotice(list.stores)
                else -> events[1].value = StoresLoaded(list.stores)
            }
        }
    }
}
