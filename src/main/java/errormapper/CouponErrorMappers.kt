/*
 * Groups three display-code mappers for the CouponV2 page, each made with its own key:
 * "collectable", "transferred" and "membertier".
 */
package errormapper

import network.DisplayCodeMapper

class CouponErrorMappers {
    val collectableMapper = DisplayCodeMapper(DisplayCodeMapper.Page.CouponV2, "collectable")
    val transferredMapper = DisplayCodeMapper(DisplayCodeMapper.Page.CouponV2, "transferred")
    val memberTierMapper = DisplayCodeMapper(DisplayCodeMapper.Page.CouponV2, "membertier")
}
