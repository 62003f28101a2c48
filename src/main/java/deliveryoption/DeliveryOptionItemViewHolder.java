/*
 * Shows one delivery type row with its display name, its fee and a radio checked when the item is
 * selected. Each bind writes the row position into the item and installs a fresh click handler.
 * The handler passes that item to the adapter listener.
 */
package deliveryoption;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

import app.R;

/**
 * A delivery type row: its name, fee and whether it is the chosen one. A tap reports the row to the
 * listener.
 */
public class DeliveryOptionItemViewHolder extends DeliveryOptionViewHolder {

    private final DeliveryOptionAdapter.DeliveryOptionAdapterListener listener;
    private final RadioButton radio;
    private final TextView name;
    private final TextView fee;

    public DeliveryOptionItemViewHolder(View itemView, DeliveryOptionAdapter.DeliveryOptionAdapterListener listener) {
        super(itemView);
        this.listener = listener;
        radio = itemView.findViewById(R.id.shoppingcart_delivery_other_option_item_radio);
        name = itemView.findViewById(R.id.shoppingcart_delivery_other_option_item_name);
        fee = itemView.findViewById(R.id.shoppingcart_delivery_other_option_item_fee);
    }

    @Override
    public void bind(int position, final DeliveryOptionItem deliveryOptionItem) {
        // The index is rewritten on every bind, so a recycled or moved row updates the item before
        // any tap reports it.
        deliveryOptionItem.index = position;
        DeliveryType deliveryType = deliveryOptionItem.deliveryType;
        name.setText(deliveryType.getDisplayName());
        // A null fee shows as empty text. toPlainString avoids exponent notation, so a fee held as
        // 1E+2 shows as "100".
        fee.setText(deliveryType.getFee() == null ? "" : deliveryType.getFee().toPlainString());
        radio.setChecked(deliveryOptionItem.isSelected());
        // The handler is replaced on each bind, so a tap reports the item last bound to this row.
        // With a null listener, taps do nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeliveryOptionSelected(deliveryOptionItem);
            }
        });
    }
}
