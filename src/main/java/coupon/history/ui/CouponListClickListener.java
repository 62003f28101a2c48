/*
 * Click listener on the coupon history fragment that leads to the coupon list, either by switching
 * pages through the fragment's page switcher or by navigating to the coupon list destination.
 */
package coupon.history.ui;

import android.view.View;

import coupon.navigation.CouponPageSwitcher;

import com.torlanix.base.router.args.coupon.CouponPage;
import com.torlanix.module.coupon.ui.CouponDestination;
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment;

public class CouponListClickListener implements View.OnClickListener {

    public final CouponHistoryFragment fragment;
    public final Boolean openCouponList;

    public CouponListClickListener(CouponHistoryFragment fragment, Boolean openCouponList) {
        this.fragment = fragment;
        this.openCouponList = openCouponList;
    }

    @Override
    public void onClick(View v) {
        // The flag is a boxed Boolean, so a null value throws NullPointerException here.
        if (this.openCouponList) {
            CouponPageSwitcher switcher = fragment.pageSwitcher;
            if (switcher != null) {
                // With no page switcher set, the click does nothing.
                switcher.switchTo(CouponPage.CouponList);
            }
        } else {
            fragment.navigator.navigate(CouponDestination.CouponList.getStopByScheme(),
                    "ecoupon");
        }
    }
}
