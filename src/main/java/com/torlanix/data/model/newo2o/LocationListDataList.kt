package com.torlanix.data.model.newo2o

/** One store location of the shop's location list. */
data class LocationListDataList(
    val id: Int,
    val name: String?,
)
