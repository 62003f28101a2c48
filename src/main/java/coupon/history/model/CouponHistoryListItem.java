package coupon.history.model;

/**
 * A row of the coupon history list: 0 is a coupon record, 1 a line row, 2 the footer.
 */
public interface CouponHistoryListItem {

    int getViewType();
}
