/*
 * Holds string resource ids as @JvmField properties, so Java code reads them as plain static
 * fields on AppStrings rather than through getters. Each value is copied from R.string when the
 * object is first initialised.
 */
package x8

import app.R

object AppStrings {
    /**
     * The four coupon_center ids name page and section titles; each is the resource id, not the
     * text, so callers still resolve it with getString.
     */
    @JvmField
    val coupon_center_collected_coupon_page_title = R.string.coupon_center_collected_coupon_page_title
    @JvmField
    val coupon_center_coupon_history_page_title = R.string.coupon_center_coupon_history_page_title
    @JvmField
    val coupon_center_coupon_list_page_title = R.string.coupon_center_coupon_list_page_title
    @JvmField
    val coupon_center_store_coupon_title = R.string.coupon_center_store_coupon_title
    /**
     * The coupon_history ids, kept in name order like the rest, cover expired and used states, the
     * footer and the sources a coupon was used from.
     */
    @JvmField
    val coupon_history_expired = R.string.coupon_history_expired
    @JvmField
    val coupon_history_footer_updatetime = R.string.coupon_history_footer_updatetime
    @JvmField
    val coupon_history_use_source_app = R.string.coupon_history_use_source_app
    @JvmField
    val coupon_history_use_source_location = R.string.coupon_history_use_source_location
    @JvmField
    val coupon_history_use_source_location_for_gift_coupon = R.string.coupon_history_use_source_location_for_gift_coupon
    @JvmField
    val coupon_history_use_source_received = R.string.coupon_history_use_source_received
    @JvmField
    val coupon_history_use_source_transferred = R.string.coupon_history_use_source_transferred
    @JvmField
    val coupon_history_use_source_web = R.string.coupon_history_use_source_web
    @JvmField
    val coupon_history_used = R.string.coupon_history_used
    @JvmField
    val coupon_list_item_title = R.string.coupon_list_item_title
    @JvmField
    val coupon_list_shipping_coupon_title = R.string.coupon_list_shipping_coupon_title
    @JvmField
    val coupon_list_tag_store = R.string.coupon_list_tag_store
    /**
     * Rule ids come in assigned and unassigned forms, with a v3 variant only for the unassigned
     * price threshold.
     */
    @JvmField
    val coupon_rule_assigned_v2 = R.string.coupon_rule_assigned_v2
    @JvmField
    val coupon_rule_piece_threshold_assigned_v2 = R.string.coupon_rule_piece_threshold_assigned_v2
    @JvmField
    val coupon_rule_piece_threshold_unassigned_v2 = R.string.coupon_rule_piece_threshold_unassigned_v2
    @JvmField
    val coupon_rule_price_threshold_assigned_v2 = R.string.coupon_rule_price_threshold_assigned_v2
    @JvmField
    val coupon_rule_price_threshold_unassigned_v2 = R.string.coupon_rule_price_threshold_unassigned_v2
    @JvmField
    val coupon_rule_price_threshold_unassigned_v3 = R.string.coupon_rule_price_threshold_unassigned_v3
    /**
     * Shipping coupon discount ids cover a fixed amount, free shipping and a percentage.
     */
    @JvmField
    val coupon_shipping_coupon_discount_amount = R.string.coupon_shipping_coupon_discount_amount
    @JvmField
    val coupon_shipping_coupon_discount_free = R.string.coupon_shipping_coupon_discount_free
    @JvmField
    val coupon_shipping_coupon_discount_percent = R.string.coupon_shipping_coupon_discount_percent
    /**
     * Channel tag ids for offline, online, and both.
     */
    @JvmField
    val coupon_tag_offline_and_online_v2 = R.string.coupon_tag_offline_and_online_v2
    @JvmField
    val coupon_tag_offline_v2 = R.string.coupon_tag_offline_v2
    @JvmField
    val coupon_tag_online_v2 = R.string.coupon_tag_online_v2
    /**
     * Transfer page ids: a confirm dialog's title and message, two input alerts and a success
     * message.
     */
    @JvmField
    val coupon_transfer_page_double_check_dialog_message = R.string.coupon_transfer_page_double_check_dialog_message
    @JvmField
    val coupon_transfer_page_double_check_dialog_title = R.string.coupon_transfer_page_double_check_dialog_title
    @JvmField
    val coupon_transfer_page_input_alarm_empty = R.string.coupon_transfer_page_input_alarm_empty
    @JvmField
    val coupon_transfer_page_input_alarm_format = R.string.coupon_transfer_page_input_alarm_format
    @JvmField
    val coupon_transfer_page_success = R.string.coupon_transfer_page_success
    /**
     * Two ids outside the coupon prefix close the list.
     */
    @JvmField
    val gift_coupon_type = R.string.gift_coupon_type
    @JvmField
    val shop_home_ecoupon_discount = R.string.shop_home_ecoupon_discount
}
