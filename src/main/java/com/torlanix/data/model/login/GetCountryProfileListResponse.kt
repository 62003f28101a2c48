/*
 * Reply with the country list; data defaults to an empty list.
 */
package com.torlanix.data.model.login

data class GetCountryProfileListResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: List<CountryProfile> = emptyList(),
)
