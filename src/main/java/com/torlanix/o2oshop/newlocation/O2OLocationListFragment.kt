package com.torlanix.o2oshop.newlocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torlanix.o2oshop.dotNet.LocationData

/**
 * List of physical shops, nearest first once the member's location is known. The shops come in
 * the arguments under [ARG_SHOPS].
 */
class O2OLocationListFragment : Fragment() {

    var currentLocation: Location? = null

    private val mutableLocationList = MutableLiveData<List<LocationData>>()
    val locationList: LiveData<List<LocationData>> get() = mutableLocationList

    fun isLocationPermissionGranted(): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Publishes the shops, sorted by distance from [location] when there is one.
     */
    fun loadLocationList(location: Location?) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val shops = arguments?.getSerializable(ARG_SHOPS) as? List<LocationData> ?: emptyList()
        mutableLocationList.value = if (location == null) {
            shops
        } else {
            shops.sortedBy { distanceTo(location, it) }
        }
    }

    /**
     * Takes the last known position of the device and loads the list around it.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val location = try {
            manager?.getProviders(true)
                ?.mapNotNull { manager.getLastKnownLocation(it) }
                ?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        currentLocation = location
        loadLocationList(location)
    }

    private fun distanceTo(location: Location, shop: LocationData): Float {
        val result = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, shop.latitude, shop.longitude, result)
        return result[0]
    }

    companion object {
        const val ARG_SHOPS = "shops"
    }
}
