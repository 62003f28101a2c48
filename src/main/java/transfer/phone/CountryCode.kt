/*
 * Holds a country's code variants, names and selection flag, compared field by field.
 */
package transfer.phone

data class CountryCode(
    val id: Int,
    val displayCountryCode: String,
    val aliasCode: String,
    val englishName: String,
    val name: String,
    val countryCode: String,
    val isSelected: Boolean
)
