/*
 * Builds one tree node from a CMS sidebar entry and wraps each child entry in another
 * CustomSideBarItem, so the whole subtree is created when the root is constructed. The title falls
 * back to a default string when the entry text is null or empty. The link URL goes into the bundle
 * only when the node is a leaf. nextList hands out the live children list itself, and expand is a
 * plain stored flag.
 */
package sidebar

import android.os.Bundle
import com.torlanix.data.model.cms.attribute.customsidebar.CustomSideBarFirstLevel
import appcore.AppSingleton
import resources.StringResources

class CustomSideBarItem(customSideBarFirstLevel: CustomSideBarFirstLevel) : SideBarNode {

    val children: MutableList<CustomSideBarItem>
    val source: CustomSideBarFirstLevel

    private var linkUrl: String? = null

    override var sideBarTitle: String? = ""

    override val bundle: Bundle

    init {
        children = mutableListOf()
        // The recursion stops at entries whose childList is null or empty.
        customSideBarFirstLevel.childList?.forEach {
            children.add(
                CustomSideBarItem(it)
            )
        }

        source = customSideBarFirstLevel
        sideBarTitle = customSideBarFirstLevel.text.let {
            if (it.isNullOrEmpty()) {
                AppSingleton.getInstance().appContext.getString(StringResources.sidebar_item_custom_default)
            } else {
                customSideBarFirstLevel.text
            }
        }

        // Only items without children carry a link of their own
        if (children.isEmpty()) {
            // A parent node leaves linkUrl null, so its bundle still holds the key, but with a
            // null value.
            linkUrl = customSideBarFirstLevel.linkUrl
        }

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
        get() {
            return "CustomSidebar"
        }

    override var expand: Boolean = false

    override val nextList: MutableList<CustomSideBarItem>
        get() {
            return children
        }

    override var customTrackingName = ""
}
