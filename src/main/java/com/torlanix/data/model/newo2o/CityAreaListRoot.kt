package com.torlanix.data.model.newo2o

import com.google.gson.JsonElement

/**
 * The cities and areas that have stores; data is kept as the server sent it.
 */
data class CityAreaListRoot(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
