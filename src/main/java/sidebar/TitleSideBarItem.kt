/*
 * A title-only entry with no route, bundle, icon, badge or children. It is built either from a
 * string resource id, which is resolved once at construction, or from literal text.
 */
package sidebar

import android.os.Bundle
import androidx.annotation.StringRes
import appcore.AppSingleton

class TitleSideBarItem : SideBarNode {

    override val sideBarTitle: String?

    constructor(@StringRes title: Int) {
        // Resolved right away, so, unlike TitleResSideBarItem, the text is fixed when the object
        // is created.
        this.sideBarTitle = AppSingleton.getInstance().appContext.getString(title)
    }

    constructor(title: String) {
        this.sideBarTitle = title
    }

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

    /**
     * This is the only writable property whose assigned value is kept.
     */
    override var customTrackingName: String = ""
}
