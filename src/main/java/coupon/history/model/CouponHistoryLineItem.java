/*
 * A separator row, view type 1, with no data.
 */
package coupon.history.model;

public class CouponHistoryLineItem implements CouponHistoryListItem {

    @Override
    public int getViewType() {
        return 1;
    }
}
