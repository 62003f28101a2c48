package coupon.navigation;

import com.torlanix.base.router.args.coupon.CouponPage;

/** Implemented by the coupon center host that shows one CouponPage at a time. */
public interface CouponPageSwitcher {

    void switchTo(CouponPage page);
}
