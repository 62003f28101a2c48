/*
 * Click handler for a back button on the delivery option screen. It runs the activity's normal
 * back handling, so a tap acts the same as the system back key.
 */
package deliveryoption;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity;

public class BackClickListener implements View.OnClickListener {
    public final ShoppingCartDeliveryOtherOptionActivity activity;

    public BackClickListener(ShoppingCartDeliveryOtherOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
