/*
 * Tests that submitting an empty phone number leaves the transfer view model idle, with no
 * loading.
 */
package coupon.transfer

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transfer.phone.TransferState

@RunWith(RobolectricTestRunner::class)
class CouponTransferViewModelTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own view model from the
     * factory.
     */
    private val viewModel = CouponTransferViewModelFactory(RuntimeEnvironment.getApplication())
        .create(CouponTransferViewModel::class.java)

    @Test
    fun submitWithEmptyNumberEmitsIdleAndStaysIdle() {
        viewModel.submit("")

        // An empty number produces the Idle event.
        assertEquals(TransferState.Idle, viewModel.event.value)
        // Loading is false, so the empty submit never counts as a running request.
        assertEquals(false, viewModel.loading.value)
    }
}
