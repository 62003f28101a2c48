/*
 * A title-only entry that keeps a string resource id and resolves it on each read. A bad id
 * therefore fails when the title is read, not when the entry is built. It has no route, bundle,
 * icon, badge or children.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton

class TitleResSideBarItem (private val titleResId: Int) : SideBarNode {

    override val sideBarTitle: String
        get() = AppSingleton.getInstance().appContext.getString(titleResId)

    override var badge: String?
        get() = null
        set(value) = Unit

    override val drawable: Int
        get() = 0

    override val navigateName: String?
        get() = null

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
