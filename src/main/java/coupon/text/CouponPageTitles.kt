/*
 * Maps each CouponPage to its localized page title through the given Context. The when has no else
 * branch, so adding a page value fails compilation until a title is added here.
 */
package coupon.text

import android.content.Context

import com.torlanix.base.router.args.coupon.CouponPage

import x8.AppStrings

fun CouponPage.getPageTitle(context: Context): String {
    return when (this) {
        CouponPage.CouponList -> {
            context.getString(
                AppStrings.coupon_center_coupon_list_page_title
            )
        }
        CouponPage.CollectedCouponList -> {
            context.getString(AppStrings.coupon_center_collected_coupon_page_title)
        }
        CouponPage.CouponHistory -> {
            context.getString(AppStrings.coupon_center_coupon_history_page_title)
        }
    }
}
