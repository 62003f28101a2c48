/*
 * A sidebar entry that carries only a section title, read from a string resource on each access.
 * Its route, bundle and children are null and its icon is 0, so it gives nothing to navigate to.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class CategorySideBarItem : SideBarNode {

    override val sideBarTitle: String
        get() = AppSingleton.getInstance().appContext
            .getString(StringResources.sidebar_section_category)

    override var badge: String?
        get() = null
        set(value) = Unit


    override val drawable: Int
        get() = 0

    /**
     * A null route is what sets this entry apart from the add-line entry, which has a fixed key.
     */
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
