/*
 * A caller-routed leaf entry. Unlike the barcode and carrier items, its title is looked up from
 * the string resource on every read instead of being stored at construction.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class ShareAppSideBarItem(override val navigateName: String, override val bundle: Bundle) :
    SideBarNode {

    override var badge: String? = null

    override val drawable: Int
        get() = 0

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null

    override val customTrackingName: String = ""

    override val sideBarTitle: String
        get() = AppSingleton.getInstance().appContext.getString(StringResources.share_app_sidebar_title)

}
