/*
 * Applies one kind of popup update, chosen by type. 0 shows the empty view; 1 and 2 show the list
 * with the loaded stores, and 2 also shows the notice. 3 dismisses the popup, and any other value
 * toggles the loading view. The value is cast to the class that type expects, so each instance
 * must observe a source that emits that class.
 */
package app.px.storelist

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup
import storeevent.LoadingChanged
import storeevent.StoresLoaded
import storeevent.StoresLoadedWithNotice

// type selects which popup state this observer handles
class RetailStoreObserver(
    private val popup: RetailStoreListPopup,
    private val type: Int,
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> popup.run {
                binding.storeList.visibility = View.GONE

                binding.emptyView.visibility = View.VISIBLE
            }
            1 -> popup.run {
                // A value of any other class, or null, fails this cast and throws.
                val event = t as StoresLoaded
                binding.storeList.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                adapter.setItems(event.stores)
            }
            2 -> popup.run {
                val event = t as StoresLoadedWithNotice
                binding.storeList.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                binding.noticeView.visibility = View.VISIBLE
                adapter.setItems(event.stores)
            }
            3 -> popup.dismiss()
            else -> popup.run {
                val event = t as LoadingChanged
                // Only the loading view changes; the list and empty views keep their current
                // visibility.
                binding.loadingView.visibility = if (event.isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}
