package coupon.util;

import com.torlanix.data.model.ecoupon.v2.CouponType;

public final class CouponTypeUtils {

    private CouponTypeUtils() {
    }

    /** Accepts both the current type value and the legacy type name of gift coupons. */
    public static boolean isGiftCoupon(String couponType) {
        return CouponType.Gift.getValue().equalsIgnoreCase(couponType)
                || CouponType.Gift.toLegacyCouponTypeString().equalsIgnoreCase(couponType);
    }
}
