/*
 * Plain data events, each carrying the payload for one app-wide happening: a popup ad, an
 * announcement, a coupon, a referral code or a forced logout.
 */
package appevent

import com.torlanix.popupad.PopupAdWrapper
import coupon.CouponModel
import couponsource.CouponSource
import referral.EmployeeReferralCode

data class AdPopupEvent(val popupAdWrapper: PopupAdWrapper)

data class AnnouncementEvent(val id: Int, val message: String)

data class CouponEvent(val info: CouponModel.Info, val type: Int, val source: CouponSource?)

data class EmployeeReferralCodeEvent(val code: EmployeeReferralCode)

data class ForceLogoutEvent(val message: String)
