/*
 * Applies a country-code pick by rebuilding the view model's country list with new selection
 * flags.
 */
package coupon.transfer

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import transfer.phone.CountryCode

class CouponTransferSelectionAction(
    private val fragment: CouponTransferFragment
) : Function1<CountryCode, Unit> {

    override fun invoke(selected: CountryCode) {
        fragment.viewModel.apply {
            // Every entry is copied, and isSelected is true only where the id equals the picked
            // id. For ids 1, 2, 3 with 2 picked, the flags are false, true, false. A null list is
            // replaced by an empty one.
            mutableCountryProfiles.value = countryProfiles.value?.map { value ->
                CountryCode(
                    id = value.id,
                    displayCountryCode = value.displayCountryCode,
                    aliasCode = value.aliasCode,
                    englishName = value.englishName,
                    name = value.name,
                    countryCode = value.countryCode,
                    isSelected = value.id == selected.id
                )
            } ?: listOf()
        }
    }
}
