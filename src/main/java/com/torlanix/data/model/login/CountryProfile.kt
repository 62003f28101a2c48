/*
 * A country of the login country list, with its codes and names.
 */
package com.torlanix.data.model.login

data class CountryProfile(
    val id: Int = 0,
    val aliasCode: String? = null,
    val countryCode: String? = null,
    val englishName: String? = null,
    val name: String? = null,
)
