package listener

import android.view.View
import app.px.storelist.RetailStoreListAdapter
import storemodel.RetailStoreWrapper

/** A tap on a store row reports the store's id to the adapter's onItemClick. */
class StoreItemClickListener(
    private val item: RetailStoreWrapper,
    private val adapter: RetailStoreListAdapter,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(item.storeId)
    }
}
