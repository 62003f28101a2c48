/*
 * A fixed sidebar entry whose title is read from a string resource each time it is asked for. It
 * has no icon, badge, bundle or children, and its badge and expand setters throw away any value
 * given.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class AddLineSideBarItem : SideBarNode {

    override val sideBarTitle: String
        get() = AppSingleton.getInstance().appContext
            .getString(StringResources.sidebar_item_addline)

    override var badge: String?
        get() = null
        set(value) = Unit

    override val drawable: Int
        get() = 0

    /**
     * This is a constant route key. The category entry, by contrast, returns null here.
     */
    override val navigateName: String
        get() = "sidebaraddLine"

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
