/*
 * RecyclerView adapter for the delivery option list. The list mixes real delivery choices with
 * marker rows. Each row's temperatureType string picks a view type, and that type picks the layout
 * and holder. Binding hands each item to its holder's bind method.
 */
package deliveryoption;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cartres.CartLayouts;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOptionAdapter extends RecyclerView.Adapter {
    /**
     * Item types are 0 to 2 and headers are 3 to 5. 6 covers any unrecognised string and 7 is a
     * spacer row.
     */
    private static final int HEADER_NORMAL     = 3;
    private static final int ITEM_NORMAL       = 0;
    private static final int HEADER_FREEZER    = 4;
    private static final int ITEM_FREEZER      = 1;
    private static final int HEADER_REFRIGERATOR    = 5;
    private static final int ITEM_REFRIGERATOR      = 2;
    private static final int HEADER_EMPTY = 6;

    private static final int SPACE= 7;


    /**
     * This is the same list object passed to the constructor, so changes made by the caller show
     * up here once the adapter is notified.
     */
    public List<DeliveryOptionItem>    items;
    /**
     * Read when holders are created, so it must be set before the list first lays out its rows.
     */
    public DeliveryOptionAdapterListener listener;

    public DeliveryOptionAdapter(ArrayList<DeliveryOptionItem> deliveryOptionItems) {
        this.items = deliveryOptionItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Compares the string against the TemperatureTypeDef constant names first, then the header and
     * spacer markers. For example, "FREEZER_HEAD" gives 4, and an unknown string such as "X" gives
     * 6. temperatureType must not be null, because equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        DeliveryOptionItem item = items.get(position);

        if (item.temperatureType.equals(TemperatureTypeDef.Normal.name())) {
            return ITEM_NORMAL;
        } else if (item.temperatureType.equals(TemperatureTypeDef.Freezer.name())) {
            return ITEM_FREEZER;
        } else if (item.temperatureType.equals(TemperatureTypeDef.Refrigerator.name())) {
            return ITEM_REFRIGERATOR;
        } else if (item.temperatureType.equals("NORMAL_HEAD")) {
            return HEADER_NORMAL;
        } else if (item.temperatureType.equals("FREEZER_HEAD")) {
            return HEADER_FREEZER;
        } else if (item.temperatureType.equals("REFRIGERATOR_HEAD")) {
            return HEADER_REFRIGERATOR;
        } else if (item.temperatureType.equals("SPACE")) {
            return SPACE;
        } else {
            return HEADER_EMPTY;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates extends DeliveryOptionViewHolder, which makes the cast
        // hold.
        DeliveryOptionItem item = items.get(position);
        ((DeliveryOptionViewHolder) holder).bind(position, item);
    }

    /**
     * All three temperature item types share one row layout and only differ in header layouts.
     * Headers and the spacer reuse HeaderViewHolder because they bind nothing. Any other type gets
     * a bare TextureView with an EmptyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DeliveryOptionViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;

        if (viewType == HEADER_NORMAL) {
            itemView = inflater.inflate(CartLayouts.shoppingcart_delivery_other_option_normal_head_item, parent,
                    false);
            vh = new HeaderViewHolder(itemView);
        } else if (viewType == ITEM_NORMAL) {
            itemView = inflater.inflate(CartLayouts.shoppingcart_delivery_other_option_item, parent, false);
            vh = new DeliveryOptionItemViewHolder(itemView, listener);
        } else if (viewType == HEADER_FREEZER) {
            itemView = inflater.inflate(CartLayouts.shoppingcart_delivery_other_option_freezer_head_item, parent,
                    false);
            vh = new HeaderViewHolder(itemView);
        } else if (viewType == ITEM_FREEZER) {
            itemView = inflater.inflate(CartLayouts.shoppingcart_delivery_other_option_item, parent, false);
            vh = new DeliveryOptionItemViewHolder(itemView, listener);
        } else if (viewType == HEADER_REFRIGERATOR) {
            itemView = inflater.inflate(CartLayouts.shoppingcart_delivery_other_option_refrigerator_head_item, parent,
                    false);
            vh = new HeaderViewHolder(itemView);
        } else if (viewType == ITEM_REFRIGERATOR) {
            itemView = inflater.inflate(CartLayouts.shoppingcart_delivery_other_option_item, parent, false);
            vh = new DeliveryOptionItemViewHolder(itemView, listener);
        } else if (viewType == SPACE){
            itemView = inflater.inflate(CartLayouts.shopping_cart_other_option_space, parent, false);
            vh = new HeaderViewHolder(itemView);
        } else {
            itemView = new TextureView(parent.getContext());
            vh = new EmptyViewHolder(this, itemView);
        }

        return vh;
    }

    /**
     * Lets the screen react when the user picks a delivery option.
     */
    public interface DeliveryOptionAdapterListener {
        void onDeliveryOptionSelected(DeliveryOptionItem item);
    }
}
