/*
 * Re-exports the app's string resource ids from app.R under the same names, for code that refers
 * to them through this class. Each field holds an id, not text, so callers still resolve it
 * through Resources, for example ResourceProvider.get().getString(StringResources.referee). Every
 * field reads R directly, so renaming or removing a resource breaks compilation here.
 */
package resources;

import app.R;

/**
 * The fields are static and set once when the class loads, and the private constructor keeps the
 * class from being instantiated.
 */
public final class StringResources {
    public static final int actionbar_title_switch_currency = R.string.actionbar_title_switch_currency;
    public static final int actionbar_title_switch_lang = R.string.actionbar_title_switch_lang;
    /**
     * The date_format_* fields hold resource ids, not the format text itself; getString returns
     * the text.
     */
    public static final int date_format_hh_mm_ss = R.string.date_format_hh_mm_ss;
    public static final int date_format_mm_dd = R.string.date_format_mm_dd;
    public static final int date_format_yyyy_mm_dd_hh_mm_ss_1 = R.string.date_format_yyyy_mm_dd_hh_mm_ss_1;
    public static final int fa_side_bar_nav_menu = R.string.fa_side_bar_nav_menu;
    public static final int ga_sidebar_label_add_to_line = R.string.ga_sidebar_label_add_to_line;
    /**
     * The icon_common_* entries are string resources as well, read with getString like the rest.
     */
    public static final int icon_common_currency = R.string.icon_common_currency;
    public static final int icon_common_globe = R.string.icon_common_globe;
    public static final int invite_code_sidebar_entrance_item_title = R.string.invite_code_sidebar_entrance_item_title;
    public static final int invite_code_sidebar_entrance_section_title = R.string.invite_code_sidebar_entrance_section_title;
    public static final int product_plus_ga_screen_deliver = R.string.product_plus_ga_screen_deliver;
    public static final int referee = R.string.referee;
    public static final int retail_store_delivery_store_list_popup_store_distance = R.string.retail_store_delivery_store_list_popup_store_distance;
    /**
     * The less and more history labels are separate ids, so each state needs its own getString
     * call.
     */
    public static final int search_less_history = R.string.search_less_history;
    public static final int search_more_history = R.string.search_more_history;
    public static final int share_app_sidebar_title = R.string.share_app_sidebar_title;
    public static final int sidebar_badges_qrcode = R.string.sidebar_badges_qrcode;
    public static final int sidebar_currency = R.string.sidebar_currency;
    public static final int sidebar_e_invoice_carrier_title = R.string.sidebar_e_invoice_carrier_title;
    public static final int sidebar_item_aboutus = R.string.sidebar_item_aboutus;
    public static final int sidebar_item_addline = R.string.sidebar_item_addline;
    public static final int sidebar_item_custom_default = R.string.sidebar_item_custom_default;
    public static final int sidebar_item_fanpage = R.string.sidebar_item_fanpage;
    public static final int sidebar_item_member_barcode = R.string.sidebar_item_member_barcode;
    public static final int sidebar_item_settings = R.string.sidebar_item_settings;
    public static final int sidebar_language = R.string.sidebar_language;
    public static final int sidebar_referee = R.string.sidebar_referee;
    public static final int sidebar_section_about = R.string.sidebar_section_about;
    public static final int sidebar_section_category = R.string.sidebar_section_category;
    public static final int sidebar_shop_info_wording_v2 = R.string.sidebar_shop_info_wording_v2;

    private StringResources() {
    }
}
