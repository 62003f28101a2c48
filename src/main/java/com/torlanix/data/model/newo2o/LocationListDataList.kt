package com.torlanix.data.model.newo2o

/** One store location of the shop's location list. */
data class LocationListDataList(
    val id: Int,
    val name: String?,
    val address: String? = null,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
)
