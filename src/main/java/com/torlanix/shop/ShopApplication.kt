/*
 * Starts the app's shared services when the process starts, maps route names to the screens they
 * open, and begins loading the shop's settings in the background. Setup in onCreate runs in order,
 * and the settings load is started last, so it runs after every route is registered. Readers of
 * shopSettings await it and do not load the settings again. An exception thrown inside
 * loadShopSettings completes the Deferred exceptionally, so a later await rethrows it.
 */
package com.torlanix.shop

import android.app.Application
import appcore.AppSingleton
import com.garravio.sdk.wallet.WalletActivity
import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity
import com.torlanix.module.coupon.ui.product.CouponProductActivity
import com.torlanix.product.ProductActivity
import com.torlanix.product.productplus.TorlanixWebActivity
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.torlanix.retrofit.ShopApi
import events.WebEvents
import j4.PriceFormatHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import login.LoginManager
import logging.EventLogger
import navigation.CouponNavigator
import regularorder.RegularOrderInstructionActivity
import routes.AppRoutes

open class ShopApplication : Application() {

    /** Done when the shop's settings are loaded (or failed to load); MainActivity waits for it. */
    lateinit var shopSettings: Deferred<Unit>
        /**
         * Only assigned in onCreate, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        private set

    /** The analytics trackers that web pages post their events to. */
    val webEvents by lazy { WebEvents(this, EventLogger()) }

    override fun onCreate() {
        super.onCreate()
        AppSingleton.getInstance().init(this)
        ShopApi.install()
        PriceFormatHelper.init(this)
        System.getProperty("torlanix.memberId")?.let(LoginManager::signIn)
        // Each call maps a route path to the activity it opens.
        AppRoutes.ROUTER.register("px/selectstore", SelectRetailStoreActivity::class.java)
        AppRoutes.ROUTER.register("web", TorlanixWebActivity::class.java)
        AppRoutes.ROUTER.register("product", ProductActivity::class.java)
        AppRoutes.ROUTER.register("wallet", WalletActivity::class.java)
        AppRoutes.ROUTER.register("coupon/point-exchange-list", CouponPointExchangeListActivity::class.java)
        AppRoutes.ROUTER.register("coupon/product", CouponProductActivity::class.java)
        // This route and "coupon/point-exchange-list" map to the same activity, so both names open
        // the exchange list.
        AppRoutes.ROUTER.register(CouponNavigator.POINT_EXCHANGE_PATH, CouponPointExchangeListActivity::class.java)
        // The key is a fragment class name, but it opens an activity.
        AppRoutes.ROUTER.register("com.torlanix.base.router.args.RegularOrderInstructionFragment", RegularOrderInstructionActivity::class.java)
        // async starts at once on the IO pool and runs alongside the first screen;
        // this@ShopApplication passes the application rather than the coroutine scope.
        shopSettings = CoroutineScope(Dispatchers.IO).async { loadShopSettings(this@ShopApplication) }
    }
}
