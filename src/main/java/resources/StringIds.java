/*
 * Named int constants grouped by their name prefixes. Each one is a compile-time constant, so the
 * compiler copies its value into every class that reads it; changing a value here takes effect
 * there only after those classes are recompiled. Every member is static, so instances carry no
 * state.
 */
package resources;

public final class StringIds {

    /**
     * Values in this run rise by one per entry: 27 names from 2131886083 to 2131886109, with no
     * gaps.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;

    /**
     * From here the values are no longer contiguous: app_name sits 80 above the previous entry.
     */
    public static final int app_name = 2131886189;
    /**
     * The enable entries run from 2131886344 to 2131886346 across the blank line, and the run
     * continues by one up to 2131886358.
     */
    public static final int common_google_play_services_enable_button = 2131886344;
    public static final int common_google_play_services_enable_text = 2131886345;

    public static final int common_google_play_services_enable_title = 2131886346;
    public static final int common_google_play_services_install_button = 2131886347;
    public static final int common_google_play_services_install_text = 2131886348;
    public static final int common_google_play_services_install_title = 2131886349;
    public static final int common_google_play_services_notification_channel_name = 2131886350;
    public static final int common_google_play_services_notification_ticker = 2131886351;
    public static final int common_google_play_services_unknown_issue = 2131886352;
    public static final int common_google_play_services_unsupported_text = 2131886353;
    public static final int common_google_play_services_update_button = 2131886354;
    public static final int common_google_play_services_update_text = 2131886355;
    public static final int common_google_play_services_update_title = 2131886356;
    public static final int common_google_play_services_updating_text = 2131886357;
    public static final int common_google_play_services_wear_update_text = 2131886358;
    /**
     * Single values are skipped here: 2131886359 and 2131886361 are not assigned in this class.
     */
    public static final int common_open_on_phone = 2131886360;
    public static final int common_signin_button_text = 2131886362;
    public static final int common_signin_button_text_long = 2131886363;
    /**
     * The remaining entries are isolated values with wide gaps between them.
     */
    public static final int gateway_processor_name = 2131887621;
    public static final int google_service_error = 2131887650;
    public static final int search_menu_title = 2131889032;
    public static final int status_bar_notification_info_overflow = 2131889690;
    public static final int wallet_buy_button_place_holder = 2131889817;
    public static final int want_to_use_android_pay = 2131889823;

    /**
     * An instance gives access to nothing extra, since every member is static.
     */
    public StringIds() {
    }
}
