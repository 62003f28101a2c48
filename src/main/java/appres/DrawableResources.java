/*
 * Re-exports four drawable ids from app.R as constants: the navigation arrow icons and the normal
 * and selected backgrounds of retail-store list popup items.
 */
package appres;

import app.R;

public final class DrawableResources {
    public static final int icon_navi_arrowdown = R.drawable.icon_navi_arrowdown;
    public static final int icon_navi_arrowup = R.drawable.icon_navi_arrowup;
    public static final int select_retail_store_list_popup_item_normal_bg = R.drawable.select_retail_store_list_popup_item_normal_bg;
    public static final int select_retail_store_list_popup_item_selected_bg = R.drawable.select_retail_store_list_popup_item_selected_bg;

    private DrawableResources() {
    }
}
