/*
 * Holds a code-built history row, keeping it typed as historyItemView so callers can fill it
 * without a cast.
 */
package coupon.history.holder;

import coupon.history.item.CouponHistoryItemView;

public class CouponHistoryItemViewHolder extends CouponHistoryViewHolder {

    public final CouponHistoryItemView historyItemView;

    public CouponHistoryItemViewHolder(CouponHistoryItemView itemView) {
        super(itemView);
        historyItemView = itemView;
    }
}
