/*
 * Adapter for the retail store popup list. setItems replaces the whole list and redraws every row.
 * Each bind fills in the name and distance, a current-store label and a selected or normal
 * background. Each holder also wraps a selectstore.StoreViewHolder, which receives the store and
 * reports taps through onItemClick with the store id.
 */
package app.px.storelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import appres.DrawableResources
import resources.StringResources
import databinding.RetailStoreListPopupItemBinding
import prefs.PxPrefs
import selectstore.Store
import selectstore.StoreItem
import storemodel.RetailStoreWrapper

class RetailStoreListAdapter(private val pxPrefs: PxPrefs)
    : RecyclerView.Adapter<RetailStoreListAdapter.StoreViewHolder>() {

    private var items = emptyList<RetailStoreWrapper>()
    /**
     * Receives the tapped store's id converted to Int, not the row position.
     */
    var onItemClick: ((Int) -> Unit)? = null

    fun setItems(items: List<RetailStoreWrapper>) {
        this.items = items
        // A full redraw is needed because the list is replaced as a whole, with no diff of old and
        // new rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): StoreViewHolder {
        val binding = RetailStoreListPopupItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            storeName.text = item.storeName
            // The distance's toString text fills the resource's argument, so a distance of 1.5 is
            // shown through the text "1.5".
            distance.text = holder.binding.root.context.getString(
                StringResources.retail_store_delivery_store_list_popup_store_distance,
                item.distance.toString(),
            )
            // The label appears on every row whose storeId equals the current store id stored in
            // prefs.
            if (item.storeId == pxPrefs.getCurrentStoreId()) {
                currentStoreTitle.visibility = View.VISIBLE
            } else {
                currentStoreTitle.visibility = View.GONE
            }

            // Both branches set the background explicitly, because a recycled view would otherwise
            // keep its previous row's look.
            if (item.isSelected) {
                root.background =
                    AppCompatResources.getDrawable(
                        root.context,
                        DrawableResources.select_retail_store_list_popup_item_selected_bg,
                    )
            } else {
                root.background =
                    AppCompatResources.getDrawable(
                        root.context,
                        DrawableResources.select_retail_store_list_popup_item_normal_bg,
                    )
            }

            // Bound collapsed: a tap shows the distance, the next picks the store.
            holder.row.bind(StoreItem(Store(item.storeId.toLong(), item.storeName, item.address)))
        }
    }

    inner class StoreViewHolder(
        val binding: RetailStoreListPopupItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The callback unwraps the store with !! and narrows its Long id back to Int. onItemClick
         * is read at tap time, so setting it after binding still takes effect.
         */
        val row = selectstore.StoreViewHolder(binding.root, binding.distance) { onItemClick?.invoke(it!!.id.toInt()) }
    }
}
