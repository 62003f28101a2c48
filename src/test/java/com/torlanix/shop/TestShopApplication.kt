package com.torlanix.shop

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import config.NyConfigV2
import login.LoginManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopserver.ShopServer

/**
 * The app under Robolectric: the shop server stand-in runs in this process, started once and with
 * fresh data for every test, unless -Dtorlanix.apiBaseUrl names a running one. Nobody is signed in
 * and the network is online.
 */
class TestShopApplication : ShopApplication() {

    override fun onCreate() {
        LoginManager.signOut()
        if (System.getProperty("torlanix.apiBaseUrl") == null) {
            server.reset()
            NyConfigV2.apiBaseUrl = server.baseUrl()
            NyConfigV2.cdnBaseUrl = server.baseUrl()
            NyConfigV2.webBaseUrl = server.baseUrl()
            NyConfigV2.bffUrl = server.baseUrl() + "graphql"
        }
        val manager = getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        super.onCreate()
    }

    companion object {
        val server: ShopServer by lazy { ShopServer.start(0) }
    }
}
