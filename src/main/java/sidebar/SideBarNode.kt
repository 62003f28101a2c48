/*
 * Common contract for sidebar entries: display data, route with arguments, child list, expansion
 * state and badge.
 */
package sidebar

import android.os.Bundle

interface SideBarNode {
    val sideBarTitle: String?
    val drawable: Int
    val navigateName: String?
    val bundle: Bundle?
    var expand: Boolean
    val nextList: List<SideBarNode>?
    var badge: String?
    val customTrackingName: String
}
