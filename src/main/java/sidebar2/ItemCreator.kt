/*
 * Turns a title plus a navigation target or dialog type into clickable sidebar entries, and also
 * makes plain headers and SidebarItem.Default rows. Each clickable entry gets a NavLabel whose
 * first part is the shared sidebar menu string read from the context and whose third part is the
 * title. It also gets a ClickHandler.Sidebar wrapping a SidebarAction that carries the same title,
 * an action of the same kind and that label. SidebarItemsBuilder reads context from here and calls
 * these methods to fill its list.
 */
package sidebar2

import android.content.Context
import infomodule.InfoModuleType
import navitem.NavItem
import navmodel.Action
import navmodel.ClickHandler
import navmodel.DialogType
import navmodel.NavLabel
import navmodel.NavType
import resources.StringResources
import config.ContentTypeLabels
import shopmodel.ContentType
import sidebaritem.SidebarAction
import sidebaritem.SidebarItem

/**
 * Helper to build [NavItem]s with consistent logic.
 */
class ItemCreator(val context: Context) {

    fun createNavItem(
        title: String,
        navType: NavType
    ): NavItem {
        val menu = context.getString(StringResources.fa_side_bar_nav_menu)
        val label = NavLabel(menu, null, title, null)
        // The item's action and the one inside SidebarAction are two separate Navigate instances
        // built from the same navType.
        val navAction = Action.Navigate(navType)
        val sidebarAction = SidebarAction(title, Action.Navigate(navType), label)
        val handler = ClickHandler.Sidebar(sidebarAction)
        return NavItem.Clickable(
            title = title,
            action = navAction,
            clickHandler = handler,
            label = label
        )
    }

    fun createContentTypeItem(type: InfoModuleType): NavItem {
        // Only Article, Album and Video map to a label. Any other type gets an empty title, which
        // then also becomes the NavType.Content name and the label's third field.
        val title = when (type) {
            InfoModuleType.Article -> ContentTypeLabels.Helper.getLabel(ContentType.Article)
            InfoModuleType.Album -> ContentTypeLabels.Helper.getLabel(ContentType.Album)
            InfoModuleType.Video -> ContentTypeLabels.Helper.getLabel(ContentType.Video)
            else -> ""
        }

        val menu = context.getString(StringResources.fa_side_bar_nav_menu)
        val label = NavLabel(menu, null, title, null)
        val navAction = Action.Navigate(NavType.Content(title, type))
        val sidebarAction = SidebarAction(title, Action.Navigate(NavType.Content(title, type)), label)
        val handler = ClickHandler.Sidebar(sidebarAction)

        return NavItem.Clickable(
            title = title,
            action = navAction,
            clickHandler = handler,
            label = label
        )
    }

    fun createDialogItem(
        title: String,
        type: DialogType
    ): NavItem {
        val menu = context.getString(StringResources.fa_side_bar_nav_menu)
        val label = NavLabel(menu, null, title, null)
        val dialogAction = Action.Dialog(type)
        val sidebarAction = SidebarAction(title, Action.Dialog(type), label)
        val handler = ClickHandler.Sidebar(sidebarAction)
        return NavItem.Clickable(
            title = title,
            action = dialogAction,
            clickHandler = handler,
            label = label
        )
    }

    /**
     * Headers carry only a title, with no action, handler or label.
     */
    fun createSectionHeader(title: String): NavItem {
        return NavItem.Header(title = title)
    }

    /**
     * Unlike the other methods, this returns a SidebarItem and passes every argument straight
     * through without reading the context.
     */
    fun createItem(
        title: String?,
        iconUrl: String?,
        iconRes: Int,
        shouldEnableClickEvent: Boolean,
        hasExpiringDotItem: Boolean,
        label: NavLabel?
    ): SidebarItem {
        return SidebarItem.Default(
            title = title,
            iconUrl = iconUrl,
            iconRes = iconRes,
            shouldEnableClickEvent = shouldEnableClickEvent,
            hasExpiringDotItem = hasExpiringDotItem,
            label = label
        )
    }
}
