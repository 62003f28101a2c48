package com.torlanix.o2oshop.dotNet

import java.io.Serializable

/**
 * A physical shop and where it is.
 */
data class LocationData(
    val shopId: Long,
    val name: String,
    val address: String?,
    val latitude: Double,
    val longitude: Double
) : Serializable
