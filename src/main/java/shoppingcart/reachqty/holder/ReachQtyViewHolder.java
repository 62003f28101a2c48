/*
 * Holds the image and quantity text of one reach-quantity header row. Both views are looked up by
 * id once, when the holder is created, so binding code can set them directly.
 */
package shoppingcart.reachqty.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public class ReachQtyViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView qtyText;

    public ReachQtyViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.shoppingcart_reachqty_head_item_image);
        qtyText = itemView.findViewById(R.id.shoppingcart_reachqty_head_item_qty);
    }
}
