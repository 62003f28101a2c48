/*
 * Reports whether the active network claims internet capability, reading the connectivity service
 * through the config's context; a missing service or missing capabilities for the active network
 * give false.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import currency.CurrencyConfig

object NetworkUtility {

    fun isOnline(config: CurrencyConfig): Boolean {
        val manager = config.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
