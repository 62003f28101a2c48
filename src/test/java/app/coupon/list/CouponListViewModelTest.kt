package app.coupon.list

import login.LoginManager
import model.CollectStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitUntil
import uistate.CouponListUiState

@RunWith(RobolectricTestRunner::class)
class CouponListViewModelTest {

    @Test
    fun collectedCouponDropsOutOfTheReloadedList() {
        LoginManager.signIn("M1001")
        val viewModel = CouponListViewModel(CouponListRepo(RuntimeEnvironment.getApplication()))
        val load = viewModel.fetchCouponList()
        waitUntil { load.isCompleted }
        val shown = viewModel.couponItemsState.value.size
        assertNotNull(viewModel.repo.findCouponWrapper(1001))

        viewModel.collectCoupon(1001)
        waitUntil { viewModel.couponItemsState.value.size < shown }

        assertEquals(CollectStatus.Success::class, (viewModel.uiState.value as CouponListUiState.Collected).status::class)
        assertNull(viewModel.repo.findCouponWrapper(1001))
        assertEquals(shown - 1, viewModel.couponItemsState.value.size)
    }
}
