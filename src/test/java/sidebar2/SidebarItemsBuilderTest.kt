/*
 * Checks SidebarItemsBuilder's output after shop settings are seeded in shared preferences and
 * ContentTypeLabels: the item titles in order, headers included, and a LINE link built from the
 * stored code.
 */
package sidebar2

import config.ContentTypeLabels
import navitem.NavItem
import navmodel.Action
import navmodel.NavType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SidebarItemsBuilderTest {

    @Test
    fun itemsKeepTheirOrderWithStoredLineCodeAndFallbackTitles() {
        val context = RuntimeEnvironment.getApplication()
        // The stored code "@shop" ends the LINE URL expected on items[4]; invite codes are turned
        // off.
        context.getSharedPreferences("com.torlanix.shared.preference", 0).edit()
            .putString("com.torlanix.shop.onlineCRMCode", "@shop").putBoolean("com.torlanix.shop.inviteCodeEnabled", false).commit()
        // Language "ja" is expected to show as the last item, titled 日本語.
        context.getSharedPreferences("currency_config", 0).edit().putString("language", "ja").commit()
        ContentTypeLabels.Helper.setShopInfoVersion(1)
        // With an empty referee name, the item is still expected, titled "Referee".
        ContentTypeLabels.Helper.setRefereeName("")

        val items = SidebarItemsBuilder(ItemCreator(context)).buildItems(true, false, true)

        assertEquals(
            listOf("About", "Share app", "QR code", "About us", "Add LINE friend", "Referee", "Settings", "日本語"),
            items.map { (it as? NavItem.Clickable)?.title ?: (it as NavItem.Header).title },
        )
        val line = Action.Navigate(NavType.Line("https://line.naver.jp/ti/p/@shop"))
        assertEquals(line, (items[4] as NavItem.Clickable).action)
    }
}
