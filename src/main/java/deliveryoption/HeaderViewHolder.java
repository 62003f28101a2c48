/*
 * Holder for header and spacer rows. Binding does nothing because their layouts are static.
 */
package deliveryoption;

import android.view.View;

public class HeaderViewHolder extends DeliveryOptionViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, DeliveryOptionItem deliveryOptionItem) {

    }
}
