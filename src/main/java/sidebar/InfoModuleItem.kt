/*
 * Maps an info module type to a sidebar entry that routes to the info module list name. Title,
 * route and bundle are all computed again on each read. The title comes from the content-type
 * label for Article, Album or Video, and the bundle carries that title and the type's name.
 */
package sidebar

import android.os.Bundle
import config.ContentTypeLabels.Helper as ContentTypeLabels
import shopmodel.ContentType
import infomodule.InfoModuleType
import navigation.MainNavigation

class InfoModuleItem(private val infoType: InfoModuleType) : SideBarNode {

    override var customTrackingName: String = ""

    override val bundle: Bundle?
        get() = Bundle().apply {
            this.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle", sideBarTitle)
            this.putString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.Type", infoType.name)
        }

    override val navigateName: String
        get() = MainNavigation.getInstance().getInfoModuleListName()

    override val sideBarTitle: String?
        get() = when (infoType) {
            InfoModuleType.Article -> ContentTypeLabels.getLabel(ContentType.Article)
            InfoModuleType.Album -> ContentTypeLabels.getLabel(ContentType.Album)
            InfoModuleType.Video -> ContentTypeLabels.getLabel(ContentType.Video)
            else -> ""
        }

    override var badge: String?
        get() = null
        set(value) = Unit

    override val drawable: Int
        get() = 0

    override var expand: Boolean
        get() = false
        set(value) = Unit

    override val nextList: List<SideBarNode>?
        get() = null
}
