/*
 * Republishes layout ids from the app's R class as constants in this package. Each value equals
 * its R.layout field, and the private constructor keeps the class from being instantiated.
 */
package coupon.res;

import app.R;

public final class LayoutIds {
    public static final int coupon_dialog_select_country = R.layout.coupon_dialog_select_country;
    public static final int coupon_dialog_select_country_item_selected = R.layout.coupon_dialog_select_country_item_selected;
    public static final int coupon_dialog_select_country_item_unselected = R.layout.coupon_dialog_select_country_item_unselected;
    public static final int coupon_history_item_footer_view = R.layout.coupon_history_item_footer_view;
    public static final int coupon_history_item_line_view = R.layout.coupon_history_item_line_view;
    public static final int detail_item = R.layout.detail_item;

    private LayoutIds() {
    }
}
