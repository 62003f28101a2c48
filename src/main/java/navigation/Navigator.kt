package navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.torlanix.o2oshop.dotNet.LocationData
import java.util.ArrayList

object Navigator {
    const val EXTRA_SHOP_LOCATIONS = "shop_locations"
    const val EXTRA_SHOP_TYPE = "shop_type"

    /**
     * Shows [locations] on a map app, centred on the first one. Does nothing without an activity,
     * a location or a map app.
     */
    @JvmStatic
    fun openShopMap(activity: Activity?, locations: ArrayList<LocationData>, shopType: String) {
        val first = locations.firstOrNull() ?: return
        activity ?: return
        val label = Uri.encode(first.name)
        val uri = Uri.parse("geo:${first.latitude},${first.longitude}?q=${first.latitude},${first.longitude}($label)")
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .putExtra(EXTRA_SHOP_LOCATIONS, locations)
            .putExtra(EXTRA_SHOP_TYPE, shopType)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No map app installed.
        }
    }
}
