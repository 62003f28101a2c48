/*
 * Contract through which checkout logic drives its view: messages and errors, loading state,
 * dialogs, price changes, sections, items, redirects and statistics. Callers only see these
 * methods, so an implementing screen can change how each one renders. PayStepConsumer and
 * PayStepFunction reach it through logic.screen, calling setLoading, onPaymentSelected and
 * showPaymentUrl.
 */
package shoppingcart.checkout.listeners

import android.content.DialogInterface
import androidx.annotation.StringRes
import app.dialog.action.DialogAction
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import java.math.BigDecimal
import errors.ShoppingError
import statistics.StatisticsTracker

internal interface CheckoutScreen {

    fun showMessage(message: String)

    fun showPaymentError(paymentErrorEnum: ShoppingError.ShoppingErrorType, message: String)

    fun showError(status: String)

    /**
     * Takes the same four values that showCheckoutFailed takes and that
     * ReturnCodeDialogClickListener carries.
     */
    fun onReturnCodeError(errorCode: ReturnCode, statisticsTypeDef: String, region: Int, stringId: Int)

    fun hideLoading()

    fun hasItem(status: String, originalAppliedTotalWholeOrderAmount: Int): Boolean

    fun showSections(sections: List<CheckoutSection>)

    fun showStatus(status: String)

    fun dismissDialog()

    fun showDialog(message: String, listener: DialogInterface.OnClickListener?)

    fun showPriceUpdate(cartPrice: String, paymentReminderMessage: BigDecimal)

    fun getPaymentMethod(): String?

    fun setLoading(loading: Boolean)

    fun showBankMessage(message: String)

    /**
     * PayStepConsumer calls this with statisticsType.value for any step other than Resume or
     * PaymentAppNotInstalled.
     */
    fun showPaymentUrl(statisticsType: String)

    fun getString(@StringRes resId: Int): String

    fun showThrowable(error: Throwable, message: String)

    fun showItems(items: List<CheckoutItem>)

    fun showResult(dialogResult: DialogAction)

    fun showCheckoutFailed(errorCode: ReturnCode, statisticsTypeDef: String, region: Int, stringId: Int)

    fun showShoppingCart(data: ShoppingCartData)

    fun showRedirect(status: String)

    fun showStatistics(statisticsType: StatisticsTypeDef, callback: StatisticsTracker.StatisticsCallback?)

    /**
     * PayStepConsumer passes the payment's display name and the checkout info value, or "" when
     * that info or its value is null.
     */
    fun onPaymentSelected(paymentMethodDisplayName: String, value: String)

    fun showPriceMismatch(checkoutPaymentZeroDialogTxt: String, finalTotalAmount: BigDecimal?)
}
