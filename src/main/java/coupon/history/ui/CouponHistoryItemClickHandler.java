/*
 * Click listener given to each coupon history row, holding a reference back to the adapter that
 * created it.
 */
package coupon.history.ui;

import coupon.history.item.CouponHistoryItemView;

public class CouponHistoryItemClickHandler implements CouponHistoryItemView.OnCouponHistoryItemClickListener {

    public final CouponHistoryAdapter adapter;

    public CouponHistoryItemClickHandler(CouponHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
