/*
 * Runs the coupon screen's first load: filter settings, then the coupon list, then an optional
 * collect for a pending tier id, then the offline check. Any exception skips the remaining steps
 * and is logged only when logError is set. Loading is cleared at the end in every case.
 */
package app.coupon.list

import com.torlanix.data.model.ecoupon.v2.CouponActType
import currency.CurrencyConfig
import logging.ErrorLogger
import login.LoginManager
import network.NetworkUtility

class InitialFetchLaunch(
    private val logError: Boolean = true,
    private val viewModel: CouponListViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.isInitialized = true

            // Must run before the list fetch, because fetchCouponList reads hasFilterResult and
            // currentFilter, which this sets.
            viewModel.fetchFilterSetting()

            viewModel.fetchCouponList().join()

            val repo = viewModel.repo
            val tierId = repo.memberCouponHelper.tierId
            if (tierId != 0L) {
                if (LoginManager.isLoggedIn) {
                    repo.findCouponById(tierId)?.let { coupon ->
                        if (coupon.actType == CouponActType.FirstDownload &&
                            repo.firstDownloadRepo.preferences.getBoolean("com.ecoupon.is.firstdownload.can.auto.draw", false)
                        ) {
                            repo.firstDownloadRepo.setAutoDraw(false)
                        } else {
                            viewModel.collectCoupon(tierId).join()
                        }
                    }
                }
            }
            // Cleared whether or not a collect happened, so the pending id is handled once; an
            // earlier exception skips this.
            repo.memberCouponHelper.tierId = 0

            viewModel.isOffline.value = !NetworkUtility.isOnline(
                CurrencyConfig(repo.context)
            )
        } catch (e: Throwable) {
            if (logError) {
                ErrorLogger.log(e)
            }
        } finally {
            viewModel.isLoadingFlag.value = false
        }
    }
}
