/*
 * Turns a custom sidebar node into a childless leaf that opens its own link. It reads the node's
 * source entry and takes the title with the same default-text fallback. It always puts the
 * source's link URL in the bundle, even when the source has children.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class CustomSideBarLinkItem(sideBarCustomPage: SideBarNode) : SideBarNode {

    override val sideBarTitle: String?
    override val bundle: Bundle
    override var customTrackingName: String

    init {
        customTrackingName = ""

        // Throws ClassCastException if the node passed in is not a CustomSideBarItem.
        val source = (sideBarCustomPage as CustomSideBarItem).source

        sideBarTitle = source.text.let {
            if (it.isNullOrEmpty()) {
                AppSingleton.getInstance().appContext.getString(StringResources.sidebar_item_custom_default)
            } else {
                source.text
            }
        }
        // Unlike CustomSideBarItem, a parent's URL is not dropped here.
        val linkUrl = source.linkUrl
        bundle = Bundle().apply {
            putString("com.torlanix.cms.customlinkurl", linkUrl)
        }
    }

    override var badge: String?
        get() = null
        set(value) = Unit

    override val drawable: Int
        get() = 0

    override val navigateName: String?
        get() = "CustomSidebar"


    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: MutableList<CustomSideBarItem>?
        get() = null

}
