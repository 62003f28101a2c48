/*
 * Re-exports two drawable resource ids from app.R under unchanged names; the class is never
 * instantiated.
 */
package res;

import app.R;

public final class DrawableIds {
    public static final int btn_item_addtocart = R.drawable.btn_item_addtocart;
    public static final int coupon_history_timepoint_gray = R.drawable.coupon_history_timepoint_gray;

    private DrawableIds() {
    }
}
