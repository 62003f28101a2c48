/*
 * Click handler that zooms the activity's web view out on each tap, reading the activity's webView
 * field only at click time.
 */
package app.product.webview;

import android.view.View;

import com.torlanix.product.productplus.TorlanixWebActivity;

public class ZoomOutClickListener implements View.OnClickListener {
    public final TorlanixWebActivity activity;

    public ZoomOutClickListener(TorlanixWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.zoomOut();
    }
}
