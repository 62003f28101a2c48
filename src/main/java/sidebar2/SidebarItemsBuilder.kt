/*
 * Assembles the ordered list of sidebar entries from resource strings, shared preferences and
 * config helpers. Most entries come from ItemCreator, while the NavType.Line, referee, language
 * and currency entries are built inline with the same label and SidebarAction pattern. The flags
 * passed in, the invite checker and the stored CRM code decide which optional entries appear.
 * Their place in the list is fixed by the order of the steps below.
 */
package sidebar2

import android.content.Context
import infomodule.InfoModuleType
import invitecode.InviteCodeChecker
import navitem.NavItem
import navmodel.Action
import navmodel.ClickHandler
import navmodel.DialogType
import navmodel.NavLabel
import navmodel.NavType
import navmodel.Role
import resources.StringResources
import settingsext.getLanguageDisplayName
import config.ContentTypeLabels
import shopmodel.CurrencyInfo
import currency.CurrencyConfig
import sidebaritem.SidebarAction

class SidebarItemsBuilder(
    private val itemCreator: ItemCreator
) {

    /**
     * Result order: optional invite header and item, the about section (header, two share dialogs,
     * about entry), one entry per content type in the given order, the optional Line entry, the
     * optional referee entry, settings, then optional language and currency. With all flags false,
     * invite off, no content types and no stored code, the list has five entries.
     */
    fun buildItems(
        showLanguageOption: Boolean,
        showCurrencyOption: Boolean,
        showRefereeOption: Boolean,
        contentTypes: List<InfoModuleType> = emptyList()
    ): List<NavItem> {
        val context = itemCreator.context
        val itemList = mutableListOf<NavItem>()

        // The invite section is added only as a header plus item pair when the checker reports it
        // enabled; otherwise nothing is added.
        val inviteCodeChecker = InviteCodeChecker(context)
        val inviteItems = if (inviteCodeChecker.isEnabled) {
            val title = context.getString(StringResources.invite_code_sidebar_entrance_section_title)
            val itemTitle = context.getString(StringResources.invite_code_sidebar_entrance_item_title)
            listOf(
                itemCreator.createSectionHeader(title),
                itemCreator.createNavItem(itemTitle, NavType.Invite)
            )
        } else {
            emptyList()
        }
        itemList.addAll(inviteItems)

        val aboutItems = listOf(
            itemCreator.createSectionHeader(
                context.getString(StringResources.sidebar_section_about)
            ),
            itemCreator.createDialogItem(
                title = context.getString(StringResources.share_app_sidebar_title),
                type = DialogType.ShareApp
            ),
            itemCreator.createDialogItem(
                title = context.getString(StringResources.sidebar_badges_qrcode),
                type = DialogType.ShareAppWithQRCode
            ),
            itemCreator.createNavItem(
                title = if (ContentTypeLabels.Helper.getShopInfoVersion() == 2) {
                    context.getString(StringResources.sidebar_shop_info_wording_v2)
                } else {
                    context.getString(StringResources.sidebar_item_aboutus)
                },
                navType = NavType.About
            )
        )
        itemList.addAll(aboutItems)
        // Appends directly into itemList, so content entries follow the about section; an empty
        // list adds nothing.
        contentTypes.mapTo(itemList, itemCreator::createContentTypeItem)

        // A missing key and an empty stored string both count as empty, so the Line entry is
        // skipped in either case.
        val isOnlineCRMCodeEmpty = run {
            val sharedPrefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
            sharedPrefs.getString("com.torlanix.shop.onlineCRMCode", null).isNullOrEmpty()
        }
        if (!isOnlineCRMCodeEmpty) {
            run {
                val sharedPrefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                // Since the code was found non-empty above, the contains check passes here and the
                // URL is a fixed prefix followed by the stored code.
                val lineUrl: String =
                    if (sharedPrefs.contains("com.torlanix.shop.onlineCRMCode")) {
                        "https://line.naver.jp/ti/p/" + sharedPrefs.getString("com.torlanix.shop.onlineCRMCode", "")
                    } else {
                        ""
                    }
                val title = context.getString(StringResources.sidebar_item_addline)
                val navType = NavType.Line(lineUrl)
                val navAction = Action.Navigate(navType)
                // The label's third field is a separate add-to-line string, not the item title.
                val label = NavLabel(
                    context.getString(StringResources.fa_side_bar_nav_menu),
                    null,
                    context.getString(StringResources.ga_sidebar_label_add_to_line),
                    null
                )

                itemList.add(
                    NavItem.Clickable(
                        title = title,
                        action = navAction,
                        clickHandler = ClickHandler.Sidebar(SidebarAction(title, navAction, label)),
                        label = label
                    )
                )
            }
        }

        if (showRefereeOption) {
            val item = run {
                val action = Action.Role(Role.Referee)
                val label = NavLabel(
                    context.getString(StringResources.fa_side_bar_nav_menu),
                    null,
                    context.getString(StringResources.sidebar_referee),
                    null
                )
                // A blank referee name, including one made only of whitespace, falls back to the
                // generic referee string.
                val refereeName = ContentTypeLabels.Helper.getRefereeName()
                val title = if (refereeName.isBlank()) {
                    context.getString(StringResources.referee)
                } else {
                    refereeName
                }

                NavItem.Clickable(
                    title = title,
                    action = action,
                    clickHandler = ClickHandler.Sidebar(SidebarAction(title, action, label)),
                    label = label
                )
            }
            itemList.add(item)
        }

        // Settings is added unconditionally, between the referee slot and the language slot.
        itemList.add(
            itemCreator.createNavItem(
                title = context.getString(StringResources.sidebar_item_settings),
                navType = NavType.Settings
            )
        )

        if (showLanguageOption) {

            val item = run {
                val currencyConfig = CurrencyConfig(context)
                val label = NavLabel(
                    context.getString(StringResources.fa_side_bar_nav_menu),
                    null,
                    context.getString(StringResources.sidebar_language),
                    null
                )
                // A null or empty display name falls back to the generic language string, so the
                // row always has a title.
                val title = currencyConfig.getLanguageDisplayName().let {
                    if (it.isNullOrEmpty()) {
                        context.getString(StringResources.sidebar_language)
                    } else it
                }
                val navType = NavType.Language
                val navAction = Action.Navigate(navType)
                val switchTitle = context.getString(StringResources.actionbar_title_switch_lang)
                // The handler's SidebarAction carries the switch-language title, not the displayed
                // language name, unlike the ItemCreator entries where both titles match.
                val clickHandler = ClickHandler.Sidebar(SidebarAction(switchTitle, Action.Navigate(navType), label))
                val iconUrl = context.getString(StringResources.icon_common_globe)
                NavItem.Clickable(
                    title = title,
                    action = navAction,
                    clickHandler = clickHandler,
                    iconUrl = iconUrl,
                    label = label
                )
            }

            itemList.add(item)
        }

        if (showCurrencyOption) {
            val item = run {
                val currencyConfig = CurrencyConfig(context)
                val label = NavLabel(
                    context.getString(StringResources.fa_side_bar_nav_menu),
                    null,
                    context.getString(StringResources.sidebar_currency),
                    null
                )
                val currencyCode = currencyConfig.currencyCode
                val map = LinkedHashMap<String, CurrencyInfo>()
                val supportCurrencyCodes = currencyConfig.supportCurrencyCodes
                val currencyMap = ContentTypeLabels.Helper.getCurrencyMap()
                // Keeps only currencies found both in the helper's map and in the supported codes,
                // in the map's own iteration order, which LinkedHashMap preserves. For example,
                // with map keys USD, EUR, JPY and supported USD and JPY, the result holds USD then
                // JPY.
                for ((key, value) in currencyMap.entries) {
                    if (key in supportCurrencyCodes) {
                        map[key] = value
                    }
                }
                // Name of the selected currency, or empty when it is not supported
                val title = map.entries
                    .firstOrNull { it.key == currencyCode }
                    ?.value?.name ?: ""
                val navType = NavType.Currency
                val navAction = Action.Navigate(navType)
                val switchTitle = context.getString(StringResources.actionbar_title_switch_currency)
                // As with language, the handler carries the switch-currency title while the row
                // shows the currency name.
                val clickHandler = ClickHandler.Sidebar(SidebarAction(switchTitle, Action.Navigate(navType), label))
                val iconUrl = context.getString(StringResources.icon_common_currency)
                NavItem.Clickable(
                    title = title,
                    action = navAction,
                    clickHandler = clickHandler,
                    iconUrl = iconUrl,
                    label = label
                )
            }

            itemList.add(item)
        }

        // Returns the mutable list typed as List; callers receive this same instance.
        return itemList
    }
}
