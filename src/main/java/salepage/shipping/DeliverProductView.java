/*
 * Product detail dialog that reports a screen view to the analytics tracker each time it starts,
 * using a screen name read from string resources.
 */
package salepage.shipping;

import android.content.Context;

import analytics.AnalyticsTracker;

import resources.StringResources;

import com.torlanix.product.ProductDetailDialog;

public class DeliverProductView extends ProductDetailDialog {

    public DeliverProductView(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the parent's onStart on every start, so reopening the same dialog logs the
        // screen again.
        AnalyticsTracker.getInstance()
                .trackScreen(getContext().getString(StringResources.product_plus_ga_screen_deliver));
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
