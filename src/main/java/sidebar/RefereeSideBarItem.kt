/*
 * A leaf entry that routes by the fully qualified class name of the referee list fragment. It
 * shows a title set by the caller and falls back to a string resource when that title is blank.
 */
package sidebar

import android.os.Bundle
import com.torlanix.settings.referee.LocationRefereeListFragment
import appcore.AppSingleton
import resources.StringResources
import textutils.StringUtils

class RefereeSideBarItem : SideBarNode {

    override val navigateName: String?
        get() {
            return LocationRefereeListFragment::class.java.name
        }

    override val sideBarTitle: String?
        get() {
            // title is never null, so the let block always runs. For example, the initial ""
            // returns the resource text, while a non-blank title is returned unchanged.
            return title?.let {
                if (StringUtils.isBlank(it)) {
                    AppSingleton.getInstance().providerApp
                            .getString(StringResources.sidebar_referee)
                } else {
                    title
                }
            }
        }

    /**
     * Starts empty, so the resource title is returned until a caller assigns a different one.
     */
    var title = ""

    override var badge: String?
        get() = null
        set(value) = Unit

    override val drawable: Int
        get() = 0

    override val bundle: Bundle?
        get() = null

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null

    override val customTrackingName: String
        get() = ""
}
