/*
 * The last row of the list, view type 2, carrying the time shown as the last update.
 */
package coupon.history.model;

public class CouponHistoryFooterItem implements CouponHistoryListItem {

    /** Epoch milliseconds of the last update. */
    public final long updateTime;

    public CouponHistoryFooterItem(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
