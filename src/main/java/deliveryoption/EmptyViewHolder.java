/*
 * Holder for rows with an unrecognised type. Binding does nothing, so the row stays as created.
 */
package deliveryoption;

import android.view.View;

public class EmptyViewHolder extends DeliveryOptionViewHolder {
    public EmptyViewHolder(DeliveryOptionAdapter adapter, View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, DeliveryOptionItem deliveryOptionItem) {

    }

}
