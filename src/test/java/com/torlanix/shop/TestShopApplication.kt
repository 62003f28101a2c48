package com.torlanix.shop

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import config.NyConfigV2
import kotlinx.coroutines.runBlocking
import login.LoginManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopserver.ShopServer

/**
 * The app under test: the shop server stand-in in-process with fresh data for each test, signed out,
 * online, notifications allowed; each test begins once the start has loaded the shop's settings.
 */
class TestShopApplication : ShopApplication() {

    override fun onCreate() {
        val url = System.getProperty("torlanix.apiBaseUrl") ?: server.apply { reset() }.baseUrl()
        NyConfigV2.apiBaseUrl = url
        NyConfigV2.cdnBaseUrl = url
        NyConfigV2.webBaseUrl = url
        NyConfigV2.bffUrl = url + "graphql"
        LoginManager.signOut()
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        shadowOf(this).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        super.onCreate()
        runBlocking { shopSettings.await() }
    }

    private companion object {
        val server: ShopServer by lazy { ShopServer.start(0) }
    }
}
