package com.torlanix.data.model.newo2o

import com.google.gson.JsonElement

/**
 * The shop's store locations; data is kept as the server sent it.
 */
data class LocationListRoot(
    val returnCode: String? = null,
    val message: String? = null,
    val data: JsonElement? = null,
)
