/*
 * Republishes view ids from the app's R class as constants in this package, so coupon code can use
 * them through IdRes. Each value equals its R.id field, and the private constructor keeps the
 * class from being instantiated.
 */
package coupon.res;

import app.R;

public final class IdRes {
    public static final int country_list_dialog_close = R.id.country_list_dialog_close;
    public static final int country_list_dialog_recycler_view = R.id.country_list_dialog_recycler_view;
    public static final int coupon_product_coupon_ticket_view = R.id.coupon_product_coupon_ticket_view;
    public static final int coupon_product_coupon_view_btn = R.id.coupon_product_coupon_view_btn;
    public static final int detail_item_check_detail = R.id.detail_item_check_detail;
    public static final int detail_item_content = R.id.detail_item_content;
    public static final int detail_item_title = R.id.detail_item_title;
    public static final int iv_coupon_history_item_footer_circle = R.id.iv_coupon_history_item_footer_circle;

    private IdRes() {
    }
}
