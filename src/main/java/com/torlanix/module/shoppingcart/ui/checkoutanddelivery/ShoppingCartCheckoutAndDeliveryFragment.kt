/*
 * Builds the checkout page in code and implements CheckoutScreen, so that CheckoutAndDeliveryLogic
 * can drive it. Each emission of CheckoutManager.shared.state reloads the cart through ApiHolder
 * and hands it to the logic, which calls back into showShoppingCart. The delivery, period and
 * coupon pickers are fed from that cached cart. Pay turns the chosen CartPayment into a
 * CheckoutInfo and starts the logic's payment steps. Most feedback ends up in the status text or
 * in one tracked AlertDialog. Requests share the logic's disposables, which are cleared in
 * onDestroyView.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import api.ApiHolder
import app.R
import app.dialog.action.ActivityDialogClickListener
import app.dialog.action.DialogAction
import app.dialog.action.DialogActionClickListener
import app.dispatch.SwitchDelegate
import app.shoppingcart.period.PeriodSelectDialog
import checkout.CheckoutManager
import checkout.CheckoutState.Action
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.CartPayment
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.product.productplus.TorlanixWebActivity
import com.torlanix.switchlang.choiceRadioGroup
import config.ContentTypeLabels
import errors.ShoppingError
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import j4.PriceFormatter
import payment.PaymentMethod
import routes.AppRoutes
import shoppingcart.checkout.listeners.CheckoutDialogClickListener
import shoppingcart.checkout.listeners.CheckoutItem
import shoppingcart.checkout.listeners.CheckoutScreen
import shoppingcart.checkout.listeners.CheckoutSection
import shoppingcart.checkout.listeners.ReturnCodeDialogClickListener
import statistics.StatisticsTracker
import util.SchedulerTransformer
import java.math.BigDecimal

/** The checkout and delivery page: total, delivery, period, payment and pay. */
class ShoppingCartCheckoutAndDeliveryFragment : Fragment(), CheckoutScreen {

    /**
     * Assigned in onCreateView; any CheckoutScreen callback that arrives before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logic: CheckoutAndDeliveryLogic
    private lateinit var total: TextView
    private lateinit var delivery: TextView
    private lateinit var payments: FrameLayout
    private lateinit var status: TextView
    private lateinit var pay: Button
    /**
     * Null until the member picks a radio button; while it is null, Pay does nothing.
     */
    private var payment: CartPayment? = null
    /**
     * Only the most recent tracked dialog is kept here; dismissDialog closes that one alone.
     */
    private var dialog: AlertDialog? = null

    /**
     * Runs at construction, including when the system recreates the fragment, and resets the
     * shared checkout action to None.
     */
    init { CheckoutManager.shared.setAction(Action.None) }

    /**
     * Registered as a field initializer, which meets the rule that registration happens before the
     * fragment is created. The picker sets isSelected on the same DeliveryType objects the cached
     * cart holds, so redrawing from cart() shows the new choice. A cancelled pick carries no extra
     * and leaves the page as it is.
     */
    private val deliveryPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.data?.hasExtra(ShoppingCartDeliveryOtherOptionActivity.EXTRA_SELECTED_INDEX) == true) cart()?.let(::showShoppingCart)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new logic is made each time the view is created, so cart state does not outlive the
        // view.
        logic = CheckoutAndDeliveryLogic(requireContext(), this)
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        total = TextView(context).also(page::addView)
        delivery = TextView(context).also(page::addView)
        delivery.setOnClickListener {
            // The options pass through the picker's static field rather than the intent; with no
            // cart or no shipping group, the click does nothing.
            ShoppingCartDeliveryOtherOptionActivity.deliveryTypes = cart()?.selectedCheckoutShippingTypeGroup?.deliveryTypeList ?: return@setOnClickListener
            deliveryPicker.launch(Intent(context, ShoppingCartDeliveryOtherOptionActivity::class.java))
        }
        val period = TextView(context).apply { setText(R.string.checkout_period) }.also(page::addView)
        // The period dialog only changes this label's text; the choice is not passed to the logic.
        period.setOnClickListener { PeriodSelectDialog(page.context, getString(R.string.checkout_period), cart()?.periodList.orEmpty()) { period.text = it.text }.show() }
        TextView(context).apply { setText(R.string.checkout_coupons) }.also(page::addView).setOnClickListener {
            // Fragment.id is the container this fragment was added to, so the selector replaces
            // this page there, and the back stack brings the page back.
            parentFragmentManager.beginTransaction().replace(id, CouponSelectorFragment().also { it.coupons = cart()?.couponList.orEmpty() }).addToBackStack(null).commit()
        }
        payments = FrameLayout(page.context).also(page::addView)
        status = TextView(context).also(page::addView)
        pay = Button(context).apply { setText(R.string.checkout_pay) }.also(page::addView)
        pay.setOnClickListener {
            val chosen = payment ?: return@setOnClickListener
            // PaymentMethod.valueOf and StatisticsTypeDef.valueOf both need chosen.value to match
            // a constant name exactly; otherwise they throw IllegalArgumentException.
            val app = ContentTypeLabels.Helper.findPaymentConfig(PaymentMethod.valueOf(chosen.value))?.appPackageName()
            logic.startPayment(chosen.name, CheckoutAndDeliveryLogic.CheckoutInfo(chosen.value, app, chosen.scheme), StatisticsTypeDef.valueOf(chosen.value))
        }
        // Tied to the view lifecycle, so the observer stops when the view is destroyed; each new
        // state starts a fresh cart load.
        CheckoutManager.shared.state.observe(viewLifecycleOwner) {
            setLoading(true)
            // The state goes to the request only when its action is Calculate; otherwise null is
            // sent. On error only showThrowable runs, and it also ends loading.
            logic.repository.actionHandler.disposables.add(ApiHolder.shoppingCartService().getShoppingCart(it.takeIf { s -> s.action == Action.Calculate })
                .compose(SchedulerTransformer()).subscribe({ setLoading(false); logic.onShoppingCartLoaded(it) }, { showThrowable(it, "") }))
        }
        return page
    }

    override fun onDestroyView() {
        // Disposed before super, so no request result can reach views that are being torn down.
        logic.dispose()
        super.onDestroyView()
    }

    /**
     * Null until the first load arrives, so every picker that reads it must handle null.
     */
    private fun cart() = logic.cartState().shoppingCartData

    override fun showShoppingCart(data: ShoppingCartData) {
        total.text = getString(R.string.checkout_total, data.totalPrice?.let(PriceFormatter::shopPrice))
        // Blank when no delivery type in the selected group is marked selected.
        delivery.text = data.selectedCheckoutShippingTypeGroup?.deliveryTypeList?.find { it.isSelected }?.displayName
        payments.removeAllViews()
        // The previously chosen payment's value is passed as the preselection, and the last lambda
        // maps each value to its display name for the label.
        payments.addView(choiceRadioGroup(requireContext(), data.paymentList.map { it.value }, payment?.value, { group, id ->
            payment = data.paymentList.find { it.value == group.findViewById<View>(id).tag }
            // The checked button is matched to a payment by comparing the view's tag with each
            // payment value; statistics for that type are then shown in the status text.
            showStatistics(StatisticsTypeDef.valueOf(payment!!.value), null)
        }) { value -> data.paymentList.first { it.value == value }.name })
    }

    override fun setLoading(loading: Boolean) {
        // Loading only disables Pay; nothing else on the page is locked.
        pay.isEnabled = !loading
    }

    override fun hideLoading() = setLoading(false)

    /** Shows message briefly; an empty message shows nothing. */
    override fun showMessage(message: String) {
        // Returns early once the fragment is detached and has no context.
        val context = context ?: return
        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showError(status: String) = showMessage(status)

    override fun showBankMessage(message: String) = showMessage(message)

    override fun showStatus(status: String) {
        this.status.text = status
    }

    override fun showItems(items: List<CheckoutItem>) = showStatus(items.joinToString("\n") { "${it.title} ${it.value}" })

    override fun showSections(sections: List<CheckoutSection>) = showItems(sections.flatMap { it.items })

    override fun showPriceUpdate(cartPrice: String, paymentReminderMessage: BigDecimal) = showStatus(cartPrice)

    override fun showPriceMismatch(checkoutPaymentZeroDialogTxt: String, finalTotalAmount: BigDecimal?) = showDialog(checkoutPaymentZeroDialogTxt, null)

    /**
     * True only when the cached cart has at least one sale page, so it is false before the first
     * load.
     */
    override fun hasItem(status: String, originalAppliedTotalWholeOrderAmount: Int) = cart()?.salePageList.orEmpty().isNotEmpty()

    override fun getPaymentMethod() = payment?.name

    /**
     * Replaces the tracked reference without dismissing a dialog already on screen.
     */
    override fun showDialog(message: String, listener: DialogInterface.OnClickListener?) {
        dialog = AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, listener).show()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun showPaymentError(paymentErrorEnum: ShoppingError.ShoppingErrorType, message: String) =
        showDialog(message, CheckoutDialogClickListener(this, paymentErrorEnum.ordinal))

    override fun showThrowable(error: Throwable, message: String) {
        setLoading(false)
        // Falls back to the error's toString when the caller passes an empty message.
        showDialog(message.ifEmpty { error.toString() }, CheckoutDialogClickListener(this, 0))
    }

    override fun showResult(dialogResult: DialogAction) {
        // Not cancelable, so only one of the dialog's buttons can close it.
        val builder = AlertDialog.Builder(context).setCancelable(false)
        when (dialogResult) {
            is DialogAction.InterruptAction -> builder.setMessage(getString(R.string.checkout_overweight, dialogResult.limitWeightKilo))
                .setPositiveButton(android.R.string.ok, ActivityDialogClickListener(dialogResult, requireActivity(), 1))
            is DialogAction.InterruptNextAction -> builder.setMessage(getString(R.string.checkout_overweight_gifts, dialogResult.limitWeightKilo, dialogResult.gifts.joinToString()))
                .setNegativeButton(android.R.string.cancel, ActivityDialogClickListener(dialogResult, requireActivity(), 0))
                .setPositiveButton(android.R.string.ok, DialogActionClickListener(dialogResult, 0))
            is DialogAction.NextGiftsAction -> builder.setMessage(getString(R.string.checkout_overweight_gifts, dialogResult.limitWeightKilo, dialogResult.gifts.joinToString()))
                .setPositiveButton(android.R.string.ok, DialogActionClickListener(dialogResult, 1))
        }
        dialog = builder.show()
    }

    /**
     * A GooglePay value passes 4 to the click listener; every other value passes 0.
     */
    override fun onPaymentSelected(paymentMethodDisplayName: String, value: String) =
        showDialog(getString(R.string.checkout_paying, paymentMethodDisplayName), CheckoutDialogClickListener(this, if (value == PaymentMethod.GooglePay.name) 4 else 0))

    override fun showRedirect(status: String) {
        // Opens the "web" route with this status string as the page URL extra.
        AppRoutes.ROUTER.build("web").navigate(requireContext(), Bundle().apply { putString(TorlanixWebActivity.EXTRA_URL, status) })
    }

    /**
     * The string must name a StatisticsTypeDef constant, or valueOf throws.
     */
    override fun showPaymentUrl(statisticsType: String) = showStatistics(StatisticsTypeDef.valueOf(statisticsType), null)

    override fun showStatistics(statisticsType: StatisticsTypeDef, callback: StatisticsTracker.StatisticsCallback?) {
        // Each value the stream emits goes into the status text and then to the callback. Errors
        // go only to the callback, so with a null callback they are dropped.
        logic.repository.actionHandler.disposables.add(Flowable.create(SwitchDelegate<String>(logic, statisticsType), BackpressureStrategy.BUFFER)
            .compose(SchedulerTransformer())
            .subscribe({ showStatus(getString(R.string.checkout_statistics, it)); callback?.onStatistics(statisticsType, it) }, { callback?.onError(it) }))
    }

    /**
     * Tells the member a request failed: the server's message, else the string stringId names, else
     * the return code itself.
     */
    override fun onReturnCodeError(errorCode: ReturnCode, statisticsTypeDef: String, region: Int, stringId: Int) {
        val context = context ?: return
        // For example, an empty server message with stringId 0 shows errorCode.code. This dialog
        // is not stored in the tracked field, so dismissDialog cannot close it.
        val message = errorCode.message?.takeIf { it.isNotEmpty() }
            ?: if (stringId != 0) getString(stringId) else errorCode.code
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The click listener gets every argument, so it can act on the original return code after the
     * member taps OK.
     */
    override fun showCheckoutFailed(errorCode: ReturnCode, statisticsTypeDef: String, region: Int, stringId: Int) =
        showDialog(getString(R.string.checkout_failed), ReturnCodeDialogClickListener(this, errorCode, statisticsTypeDef, region, stringId))
}
