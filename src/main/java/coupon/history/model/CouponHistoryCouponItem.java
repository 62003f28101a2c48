/*
 * Wraps one history record as a list row of view type 0.
 */
package coupon.history.model;

import coupon.data.CouponHistoryRecord;

public class CouponHistoryCouponItem implements CouponHistoryListItem {

    public final CouponHistoryRecord coupon;

    public CouponHistoryCouponItem(CouponHistoryRecord coupon) {
        this.coupon = coupon;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
