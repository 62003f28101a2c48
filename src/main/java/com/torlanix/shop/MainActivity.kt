package com.torlanix.shop

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.R
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.productbrand.BrandTelreMexFragment
import com.torlanix.px.main.PxShopMainFragment
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.search.SearchPageFragment
import com.torlanix.search.SearchPageViewModel
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.torlanix.smarttag.SmartTagListFragment
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchemaillang.SwitchEmailLangFragment
import com.torlanix.switchlang.SwitchLangFragment
import com.torlanix.trace.TraceTelreMexFragment
import config.ContentTypeLabels
import config.NyConfigV2
import currency.CurrencyConfig
import kotlinx.coroutines.launch
import navitem.NavItem
import navmodel.Action
import navmodel.DialogType
import navmodel.NavType
import routes.AppRoutes
import search.SearchAdapter
import searchitem.SearchItem
import searchitem.SearchSuggestItem
import share.ShareContent
import java.util.Locale

/**
 * The launcher and the target of the app's in-app links (torlanix://<host>/<path>?<query>). With no
 * link it shows the navigation page; a link opens its screen over it, or starts the activity that
 * AppRoutes.ROUTER holds for the path.
 */
class MainActivity : AppCompatActivity(), NavigationPageFragment.Host, SearchAdapter.SearchItemListener {

    private val searchPage: SearchPageViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(CurrencyConfig(newBase).getLanguage()))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.main_container })
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                (application as ShopApplication).shopSettings.await()
                val link = intent.data
                if (link == null || !startRoute(link)) {
                    supportFragmentManager.beginTransaction().replace(R.id.main_container, home()).commit()
                    link?.let(::open)
                }
            }
        }
    }

    private fun home(): Fragment {
        val labels = ContentTypeLabels.Helper
        return NavigationPageFragment.newInstance(
            labels.shopSetting.languages.size > 1, labels.currencyMap.size > 1, labels.sku.isNotEmpty(),
        )
    }

    /** Starts the activity registered for the link's path, handing it the path and the query; then closes. */
    private fun startRoute(link: Uri): Boolean {
        val extras = arguments(link).apply { putString(EXTRA_PATH, pathOf(link)) }
        return AppRoutes.ROUTER.build(pathOf(link)).navigate(this, extras).also { if (it) finish() }
    }

    /** Opens the link's screen over the current one; a path with no screen leaves the home. */
    fun open(link: Uri) {
        if (startRoute(link)) return
        val args = arguments(link)
        val screen = when (pathOf(link)) {
            "settings/language" -> SwitchLangFragment().also { args.putLanguages(SwitchLangFragment.ARG_LANGUAGES) }
            "settings/currency" -> SwitchCurrencyFragment()
            "settings/email-language" -> SwitchEmailLangFragment().also { args.putLanguages(SwitchEmailLangFragment.ARG_LANGUAGES) }
            "settings/referee" -> LocationRefereeListFragment()
            "search" -> SearchPageFragment()
            "search/result", "category" -> SmartTagListFragment()
            "coupon/history" -> CouponHistoryFragment()
            "trace" -> TraceTelreMexFragment()
            "px/telremex" -> PxTelreMexMainFragment()
            "px/shop" -> PxShopMainFragment()
            "brand" -> BrandTelreMexFragment()
            else -> return
        }
        screen.arguments = (screen.arguments ?: Bundle()).apply { putAll(args) }
        supportFragmentManager.beginTransaction().replace(R.id.main_container, screen).addToBackStack(null).commit()
    }

    override fun onNavItemClick(item: NavItem.Clickable) {
        AnalyticsTracker.logSelectEvent(item.label.category, item.label.value.orEmpty(), null, item.label.label, extra = item.label.action)
        when (val action = item.action) {
            is Action.Navigate -> when (val type = action.navType) {
                NavType.Language -> open(Uri.parse("torlanix://settings/language"))
                NavType.Currency -> open(Uri.parse("torlanix://settings/currency"))
                is NavType.Line -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(type.url)))
                else -> Unit
            }
            is Action.Role -> open(Uri.parse("torlanix://settings/referee"))
            is Action.Dialog -> if (action.type == DialogType.ShareApp) {
                ShareContent.Builder().apply { title = item.title; url = NyConfigV2.webBaseUrl }.build().share(this)
            }
        }
    }

    override fun onTagClick(tag: String) = onItemClick(SearchSuggestItem(tag), 0)

    override fun onItemClick(searchItem: SearchItem<out Any>, position: Int) {
        searchPage.onItemClick(searchItem)?.let { open(Uri.parse("torlanix://search/result?keyword=" + Uri.encode(it))) }
    }

    private fun Bundle.putLanguages(key: String) {
        val languages = ContentTypeLabels.Helper.shopSetting.languages
        if (languages.isNotEmpty()) putStringArrayList(key, ArrayList(languages))
    }

    companion object {
        /** The link's path ("coupon/list"), handed to a routed activity. */
        const val EXTRA_PATH = "com.torlanix.link.path"

        private fun pathOf(link: Uri): String = listOfNotNull(link.host, link.path?.trim('/')?.ifEmpty { null }).joinToString("/")

        private fun arguments(link: Uri) = Bundle().apply {
            link.queryParameterNames.forEach { putString(it, link.getQueryParameter(it)) }
        }
    }
}
