/*
 * RxJava BiFunction that joins a location list onto coupon history records: each record with a
 * locationId gets the name of the location whose id matches. Records are changed in place, and the
 * same coupon list object is returned.
 */
package coupon.history.ui;

import com.torlanix.data.model.newo2o.LocationListDataList;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import coupon.data.CouponHistoryRecord;

public final class CouponLocationMerger implements BiFunction {

    public static final CouponLocationMerger INSTANCE = new CouponLocationMerger();

    @Override
    public final Object apply(Object locationList, Object coupons) {
        for (CouponHistoryRecord couponItem : (List<CouponHistoryRecord>) coupons) {
            Integer locationId = couponItem.locationId;
            if (locationId != null) {
                for (LocationListDataList locationItem : (ArrayList<LocationListDataList>) locationList) {
                    if (locationItem.getId() == locationId) {
                        // There is no break, so when several locations share an id, the last one's
                        // name wins; records with no match keep their current name.
                        couponItem.locationName = locationItem.getName();
                    }
                }
            }
        }
        return coupons;
    }
}
