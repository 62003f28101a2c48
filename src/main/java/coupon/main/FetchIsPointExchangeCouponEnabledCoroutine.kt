package coupon.main

import logging.logError

// Loads the point-exchange coupon flag; any failure leaves it false.
internal suspend fun fetchIsPointExchangeCouponEnabledCoroutine(
    reportErrorLog: Boolean,
    viewModel: CouponMainViewModel
) {
    // The repo already maps its own errors to false. This catch logs only when reportErrorLog is
    // set.
    try {
        viewModel._pointExchangeCouponEnabled.value = viewModel.repo.fetchIsPointExchangeCouponEnabled()
    } catch (e: Throwable) {
        if (reportErrorLog) {
            e.logError()
        }
        viewModel._pointExchangeCouponEnabled.value = false
    }
}
