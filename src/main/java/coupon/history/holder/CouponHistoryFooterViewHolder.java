/*
 * Holds the coupon history footer row and looks up its update-time text once, when the holder is
 * created.
 */
package coupon.history.holder;

import android.view.View;
import android.widget.TextView;

import app.R;

public class CouponHistoryFooterViewHolder extends CouponHistoryViewHolder {

    public final TextView updateTimeText;

    public CouponHistoryFooterViewHolder(View itemView) {
        super(itemView);
        updateTimeText = itemView.findViewById(R.id.coupon_history_item_footer_update_time);
    }
}
