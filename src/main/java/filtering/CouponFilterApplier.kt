/*
 * Reconciles a requested coupon filter with the options on offer. Each group is kept only if an
 * option carries its exact value; otherwise it is reset to the default. The options are then
 * re-marked from the result.
 */
package filtering

import filter.CouponFilter
import filter.CouponFilterOption

class CouponFilterApplier {

    data class Result(val options: List<CouponFilterOption>, val filter: CouponFilter)

    /**
     * Keeps only the parts of filter that the options offer and marks the options it selects.
     */
    fun applyFilter(options: List<CouponFilterOption>, filter: CouponFilter): Result {
        /**
         * A group is offered when an option of that group equals the filter's value for it. For
         * example, priceFrom 100 and priceTo 500 need a PriceRange option "100-500".
         */
        fun offered(group: CouponFilterOption.Group) =
            options.any { it.group == group && it.value == CouponFilterOption.valueOf(group, filter) }

        /**
         * priceFrom and priceTo are kept or reset together, so a range is never half applied. sort
         * is passed through unchecked.
         */
        val priceOffered = offered(CouponFilterOption.Group.PriceRange)
        val applied = CouponFilter(
            couponType = if (offered(CouponFilterOption.Group.CouponType)) filter.couponType else CouponFilter.DEFAULT.couponType,
            channel = if (offered(CouponFilterOption.Group.Channel)) filter.channel else CouponFilter.DEFAULT.channel,
            priceFrom = if (priceOffered) filter.priceFrom else CouponFilter.DEFAULT.priceFrom,
            priceTo = if (priceOffered) filter.priceTo else CouponFilter.DEFAULT.priceTo,
            sort = filter.sort,
        )
        /**
         * Selection is marked from the applied filter, not the requested one. A group reset to
         * default therefore selects only an option whose value equals the default's, such as "All"
         * or "0-0".
         */
        return Result(
            options.map { it.copy(isSelected = it.value == CouponFilterOption.valueOf(it.group, applied)) },
            applied
        )
    }
}
