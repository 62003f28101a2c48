/*
 * Rebuilds a custom sidebar node from the source entry of a given CustomSideBarItem. It creates
 * fresh child nodes from the source's child list and always puts the entry's link URL in the
 * bundle. Unlike CustomSideBarItem, it reports null rather than an empty list when there are no
 * children.
 */
package sidebar

import android.os.Bundle
import appcore.AppSingleton
import resources.StringResources

class CustomSideBarPageItem(sideBarCustomPage: SideBarNode) : SideBarNode {

    /**
     * The cast throws if the node is not a CustomSideBarItem. This initializer and the children
     * one run before the init block below, so both are ready when init uses them.
     */
    private val source = (sideBarCustomPage as CustomSideBarItem).source

    private val children: MutableList<CustomSideBarItem> = mutableListOf()

    override var sideBarTitle: String? = ""

    override var badge: String?
        get() = null
        set(value) = Unit

    override val drawable: Int
        get() {
            return 0
        }

    override val navigateName: String?
        get() {
            return "CustomSidebar"
        }

    override val bundle: Bundle

    override var expand: Boolean = false

    override val nextList: MutableList<CustomSideBarItem>?
        get() {
            // For example, a source whose childList is null or empty gives a null nextList.
            return if (children.size > 0) {
                children
            } else {
                null
            }
        }

    override var customTrackingName = ""

    init {
        source.childList?.forEach {
            children.add(
                CustomSideBarItem(it)
            )
        }
        sideBarTitle = source.text.let {
            if (it.isNullOrEmpty()) {
                AppSingleton.getInstance().appContext.getString(StringResources.sidebar_item_custom_default)
            } else {
                source.text
            }
        }
        val linkUrl = source.linkUrl
        bundle = Bundle().apply {
            putString("com.torlanix.cms.customlinkurl", linkUrl)
        }
    }
}
