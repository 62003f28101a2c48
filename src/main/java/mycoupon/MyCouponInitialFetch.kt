package mycoupon

import kotlinx.coroutines.CancellationException
import logging.ErrorLogger

/**
 * First load of the collected coupons page; loading ends whatever happens.
 */
suspend fun myCouponInitialFetch(logError: Boolean, vm: CollectedCouponViewModel) {
    try {
        vm.isInitialized = true
        vm.coupons.value = vm.repo.fetchCollectedCoupons()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (logError) {
            ErrorLogger.log(e)
        }
    } finally {
        vm.isLoadingFlag.value = false
    }
}
