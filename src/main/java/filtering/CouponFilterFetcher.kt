/*
 * Loads a shop's coupon filter settings and turns them into filter options. The type and channel
 * lists become options by name, and the price ranges become "from-to" strings. The options then go
 * through CouponFilterApplier to mark those the given filter selects. A failure is returned as a
 * result with empty data instead of being thrown.
 */
package filtering

import app.api.coroutine.WebApiClient
import com.torlanix.data.model.ecoupon.v2.CouponFilterSetting
import filter.CouponFilter
import filter.CouponFilterOption
import kotlinx.coroutines.CancellationException
import result.DataResult

class CouponFilterFetcher(private val shopId: Int) {

    data class FilterData(
        val hasFilterResult: Boolean,
        val filterSetting: CouponFilterSetting,
        val filterOptions: List<CouponFilterOption>,
    )

    /**
     * The shop's filter choices with those of filter selected; a failure gives no choices and the
     * error.
     */
    suspend fun fetch(filter: CouponFilter): DataResult<FilterData> {
        return try {
            // A null data field falls back to the empty setting, which gives no options rather
            // than an error.
            val setting = WebApiClient.getCouponFilterSettings(shopId).data ?: CouponFilterSetting.empty
            // Values are built in the form CouponFilterOption.valueOf produces, so the applier can
            // match them. A null list adds nothing.
            val options = (setting.couponTypeList ?: emptyList()).map {
                CouponFilterOption(CouponFilterOption.Group.CouponType, it.name)
            } + (setting.channelList ?: emptyList()).map {
                CouponFilterOption(CouponFilterOption.Group.Channel, it.name)
            } + (setting.priceRangeList ?: emptyList()).map {
                CouponFilterOption(CouponFilterOption.Group.PriceRange, it.priceFrom.toString() + "-" + it.priceTo)
            }
            val applied = CouponFilterApplier().applyFilter(options, filter)
            // hasFilterResult is true when at least one option exists. The empty error list marks
            // success.
            DataResult(FilterData(options.isNotEmpty(), setting, applied.options), emptyList())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops. Without this, the Throwable catch
            // below would report it as an ordinary failure.
            throw e
        } catch (e: Throwable) {
            DataResult(FilterData(false, CouponFilterSetting.empty, emptyList()), listOf(e))
        }
    }
}
