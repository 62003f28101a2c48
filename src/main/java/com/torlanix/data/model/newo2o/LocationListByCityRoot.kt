package com.torlanix.data.model.newo2o

import com.google.gson.JsonElement

/**
 * One page of store locations in a city or area; data is kept as the server sent it.
 */
data class LocationListByCityRoot(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
