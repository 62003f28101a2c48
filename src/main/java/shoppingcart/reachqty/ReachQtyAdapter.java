/*
 * RecyclerView adapter that shows each SalePage as one row with its picture and quantity text,
 * using a single layout for every row whatever the view type.
 */
package shoppingcart.reachqty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.v4.SalePage;

import java.util.ArrayList;
import java.util.List;

import w3.ActionHandler;

import shoppingcart.reachqty.holder.ReachQtyViewHolder;
import shoppingcart.res.ShoppingCartLayouts;
import shoppingcart.res.ShoppingCartStrings;

public class ReachQtyAdapter extends RecyclerView.Adapter {

    /**
     * Rows reflect this list only after the caller notifies the adapter of changes.
     */
    public List<SalePage> items = new ArrayList<>();

    public ReachQtyAdapter() {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReachQtyViewHolder itemHolder = (ReachQtyViewHolder) holder;
        // The picture URL is expected without a scheme, because "https:" is prefixed directly to
        // it before loading into the row's image.
        SalePage model = items.get(position);

        /* load image */
        ActionHandler.with(itemHolder.itemView.getContext()).load("https:" + model.getPicUrl(), itemHolder.imageView);
        // getQty() must be non-null, since toString() is called on it; the result fills the
        // quantity format string.
        itemHolder.qtyText.setText(itemHolder.itemView.getContext()
                .getString(ShoppingCartStrings.shoppingcart_salepage_qty, model.getQty().toString()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ShoppingCartLayouts.shoppingcart_reachqty_head_item, parent, false);
        return new ReachQtyViewHolder(view);
    }
}
