/*
 * A caller-routed leaf entry like the barcode and carrier items. The difference is that its title
 * is resolved once at construction through the singleton's providerApp instead of appContext.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class FanPageItem(override val navigateName: String, override val bundle: Bundle) : SideBarNode {

    override var badge: String? = null

    override val drawable: Int
        get() = 0

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null

    override val customTrackingName: String = ""

    override val sideBarTitle: String = AppSingleton.getInstance().providerApp
        .getString(StringResources.sidebar_item_fanpage)

}
