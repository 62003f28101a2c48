/*
 * Base holder for delivery option rows, so the adapter can bind any row with its position and
 * item.
 */
package deliveryoption;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DeliveryOptionViewHolder extends RecyclerView.ViewHolder {

    public DeliveryOptionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, DeliveryOptionItem deliveryOptionItem);

}
