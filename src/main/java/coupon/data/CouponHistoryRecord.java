package coupon.data;

import com.torlanix.data.model.ecoupon.v2.TransferredStatus;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One entry of the member's coupon history: a coupon that was used, expired or transferred.
 */
public class CouponHistoryRecord {

    public String title;
    public String couponType;
    public String usingType;
    public String usingSource;
    public boolean hasUsageDetail;

    public boolean isExpired;
    public TorlanixDate expiredDateTime;
    public TorlanixDate usedDateTime;

    public boolean isTransferred;
    public TorlanixDate transferredDateTime;
    public TransferredStatus transferredStatus;

    public Integer locationId;
    public String locationName;
}
