package app.dispatch

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic.CheckoutInfo
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutAndDeliveryLogic.CheckoutStep
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shoppingcart.checkout.listeners.CheckoutScreen

@RunWith(RobolectricTestRunner::class)
class SwitchDelegateTest {

    @Test
    fun paymentAppStepResumesWithoutInfoAndStopsWhenAppMissing() {
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutScreen::class.java)) { _, _, _ -> null }
        val logic = CheckoutAndDeliveryLogic(RuntimeEnvironment.getApplication(), screen as CheckoutScreen)
        fun step(info: CheckoutInfo?) =
            Flowable.create(SwitchDelegate<CheckoutStep>(info, logic), BackpressureStrategy.BUFFER).blockingFirst()

        assertEquals(CheckoutStep.Resume, step(null))
        assertEquals(CheckoutStep.PaymentAppNotInstalled, step(CheckoutInfo("v", "no.such.app", "nosuchscheme")))
    }
}
