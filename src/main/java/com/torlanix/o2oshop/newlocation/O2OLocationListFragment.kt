/*
 * Lists the shop's physical locations and lets the member narrow them by city or area or sort them
 * by distance. shopLocations picks one of four list requests from the selected place and maps the
 * result into LocationData. loadLocationList runs it, sorts by distance when a position is given
 * and publishes through locationList, whose observer redraws the rows. place and currentLocation
 * stay on the fragment, so a new place reloads with the last position and a new position reloads
 * within the current place.
 */
package com.torlanix.o2oshop.newlocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import com.google.gson.JsonObject
import com.torlanix.data.model.newo2o.LocationListRoot
import com.torlanix.listener.ClickDispatcher
import com.torlanix.o2oshop.dotNet.LocationData
import com.torlanix.switchlang.choiceRadioGroup
import config.NyConfigV2
import kotlinx.coroutines.launch
import navigation.UrlNavigator

/** The shop's locations, nearest [location] first, or those of [place] of the city-area list; none when the call fails. */
internal suspend fun shopLocations(location: Location?, place: JsonObject? = null): List<LocationData> = runCatching {
    // A missing place or missing ids give 0 for city and area.
    val (shop, city, area) = listOf(NyConfigV2.shopId, place?.get("cityId")?.asInt ?: 0, place?.get("areaId")?.asInt ?: 0)
    // No place asks by coordinates, an oversea place asks the oversea list, area 0 asks the whole
    // city, and otherwise the one area is asked.
    LocationListRoot(data = when {
        place == null -> WebApiClient.getShopLocationList(shop, location?.latitude, location?.longitude).data
        place["oversea"]?.asBoolean == true -> WebApiClient.getOverseaLocationList(shop, city, area).data
        area == 0 -> WebApiClient.getLocationListByCity(shop, city, 0, 0).data
        else -> WebApiClient.getShopLocationListByArea(shop, city, area, 0).data
    }).locations().map { LocationData(it.id.toLong(), it.name.orEmpty(), it.address, it.lat, it.lng) }
}.getOrDefault(emptyList())

/**
 * List of physical shops, nearest first once the member's location is known; a tap opens the shop.
 */
class O2OLocationListFragment : Fragment() {

    var currentLocation: Location? = null
    private var place: JsonObject? = null

    private val mutableLocationList = MutableLiveData<List<LocationData>>()
    val locationList: LiveData<List<LocationData>> get() = mutableLocationList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.o2o_location_locate)
                setOnClickListener(ClickDispatcher(this@O2OLocationListFragment))
            })
            addView(rows)
        }
        val all = getString(R.string.store_coupon_all)
        lifecycleScope.launch {
            // A failed city-area request leaves only the "all" choice.
            val places = runCatching { WebApiClient.getShopCityAreaList(NyConfigV2.shopId).data!!.asJsonArray.map { it.asJsonObject } }.getOrDefault(emptyList())
            // Inserted at index 1, between the locate button and the rows; the preselected choice
            // is the current place's name or "all".
            list.addView(choiceRadioGroup(context, listOf(all) + places.map { it["name"].asString }, place?.get("name")?.asString ?: all, { group, id ->
                place = places.find { it["name"].asString == group.findViewById<View>(id).tag }
                loadLocationList(currentLocation)
            }), 1)
        }
        locationList.observe(viewLifecycleOwner) { shops ->
            rows.removeAllViews()
            shops.forEach { shop ->
                rows.addView(TextView(context).apply {
                    text = listOfNotNull(shop.name, shop.address).joinToString("\n")
                    // Each row opens the shop's store link built from its shopId.
                    setOnClickListener { UrlNavigator(context).navigate("torlanix://o2o/store?id=${shop.shopId}", "o2o/locations") }
                })
            }
        }
        // The first load has no position, so the list stays unsorted until a location is supplied.
        loadLocationList(null)
        return list
    }

    fun isLocationPermissionGranted(): Boolean {
        val context = context ?: return false
        // Either fine or coarse location permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Publishes the shops, sorted by distance from [location] when there is one.
     */
    fun loadLocationList(location: Location?) = lifecycleScope.launch {
        val shops = shopLocations(location, place)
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
            // Takes the newest fix among the enabled providers; null when none has one.
            manager?.getProviders(true)
                ?.mapNotNull { manager.getLastKnownLocation(it) }
                ?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            // A missing permission gives null, so the list loads unsorted instead of failing.
            null
        }
        currentLocation = location
        loadLocationList(location)
    }

    private fun distanceTo(location: Location, shop: LocationData): Float {
        val result = FloatArray(1)
        // Location.distanceBetween writes the distance in meters into result[0].
        Location.distanceBetween(location.latitude, location.longitude, shop.latitude, shop.longitude, result)
        return result[0]
    }
}
