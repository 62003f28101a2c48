/*
 * Holds a line row between records; it has nothing to fill.
 */
package coupon.history.holder;

import android.view.View;

public class CouponHistoryLineViewHolder extends CouponHistoryViewHolder {

    public CouponHistoryLineViewHolder(View itemView) {
        super(itemView);
    }
}
