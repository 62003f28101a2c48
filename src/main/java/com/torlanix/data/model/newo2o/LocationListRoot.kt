package com.torlanix.data.model.newo2o

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The shop's store locations; data is kept as the server sent it.
 */
data class LocationListRoot(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
) {
    /** The locations in data, as the java.util.ArrayList that CouponLocationMerger casts to; none without data. */
    fun locations(): java.util.ArrayList<LocationListDataList> =
        data?.let { Gson().fromJson(it, object : TypeToken<java.util.ArrayList<LocationListDataList>>() {}.type) } ?: java.util.ArrayList()
}
