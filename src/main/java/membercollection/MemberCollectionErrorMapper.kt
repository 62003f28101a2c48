/*
 * Display-code mapper fixed to the call name membercollection, e.g. CouponV2-membercollection-N.
 */
package membercollection

import network.DisplayCodeMapper

class MemberCollectionErrorMapper(page: DisplayCodeMapper.Page) : DisplayCodeMapper(page, "membercollection")
