/*
 * Builds the cart page in code: a sale page list, a collapsible horizontal reach-qty strip,
 * regular-order help, a total and a checkout button. It loads the cart each time the view is
 * created. onLoadStart fetches the cart, wraps each sale page in an item class chosen by its Kind,
 * fills both adapters, shows the help only when there are regular-order rows, and recomputes the
 * total. The many callback interfaces lead to three actions: reload, open checkout through
 * MainActivity, or navigate to a URL. Requests sit in disposables, which are cleared when the view
 * is destroyed.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiHolder
import app.R
import app.shoppingcart.callback.ShoppingCartCallback
import app.shoppingcart.callback.ShoppingCartItem
import cartitem.CartSalePage
import cartitem.SalePageCartItem
import cartview.CartActionViewHolder
import com.torlanix.shop.MainActivity
import expandable.ExpandState
import expandable.ExpandableViewHolder
import io.reactivex.disposables.CompositeDisposable
import itemview.ItemViewHolder
import j4.PriceFormatter
import navigation.UrlNavigator
import regularorder.RegularOrderViewHolder
import salepageitem.BundleSalePageItem
import salepageitem.DefaultSalePageItem
import salepageitem.GiftSalePageItem
import salepageitem.NonVariantSalePageItem
import salepageitem.SaleTypeSalePageItem
import salepageitem.ShippingSalePageItem
import shoppingcart.reachqty.ReachQtyAdapter
import telremex.SalePageAdapter
import telremex.SalePageHandler
import util.SchedulerTransformer

/** The member's cart: sale pages by kind, reach-qty items, regular-order help, the total and checkout. */
class ShoppingCartFragment : Fragment(), ShoppingCartCallback, SalePageHandler.Listener, CartActionViewHolder.Listener, ItemViewHolder.Listener {

    /**
     * Created with the fragment rather than the view, so its rows survive view recreation until
     * the next load replaces them.
     */
    private val salePages = SalePageAdapter(this)
    private val reachQty = ReachQtyAdapter()
    private val disposables = CompositeDisposable()
    private lateinit var regularOrder: TextView
    private lateinit var total: TextView
    private lateinit var checkout: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(page.context).apply { layoutManager = LinearLayoutManager(context); adapter = salePages }
        page.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val reachQtyRow = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(page::addView)
        val header = TextView(context).apply { setText(R.string.shoppingcart_reachqty_title) }.also(reachQtyRow::addView)
        val arrow = TextView(context).apply { text = "v" }.also(reachQtyRow::addView)
        val reachQtyList = RecyclerView(page.context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        reachQtyList.adapter = reachQty
        ExpandableViewHolder(reachQtyRow, header, arrow, reachQtyList.also(reachQtyRow::addView)).bind(ExpandState(true))
        regularOrder = TextView(context).apply { setText(R.string.shoppingcart_regular_order_help) }.also(page::addView)
        RegularOrderViewHolder(regularOrder, regularOrder)
        total = TextView(context).also(page::addView)
        ItemViewHolder(total, this)
        checkout = Button(context).apply { setText(R.string.shoppingcart_checkout) }.also(page::addView)
        CartActionViewHolder(checkout, this)
        // Loads right away, so a recreated view always fetches fresh cart data.
        onLoadStart()
        return page
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onLoadStart() {
        onShowLoading()
        disposables.add(ApiHolder.shoppingCartService().getShoppingCart().compose(SchedulerTransformer()).subscribe({ cart ->
            onHideLoading()
            // Without data, only the message is shown (empty when there is none), and the old rows
            // stay.
            val data = cart.data ?: return@subscribe onShowMessage(cart.message.orEmpty())
            val rows = data.salePageList
            salePages.items = rows.map(::item)
            reachQty.items = data.reachQtyList
            reachQty.notifyDataSetChanged()
            // Only the exact string "RegularOrder" counts.
            regularOrder.visibility = if (rows.any { it.SaleProductShippingTypeDef == "RegularOrder" }) View.VISIBLE else View.GONE
            // onUpdateItems also notifies the sale page adapter, so the items assigned above are
            // shown.
            onUpdateItems(rows.map { ShoppingCartItem(it.SalePageId, it.Title, it.Qty, it.Price) })
        }, { onHideLoading(); onShowMessage(it.toString()) }))
    }

    /**
     * Any Kind not listed, null included, falls back to the default item.
     */
    private fun item(salePage: CartSalePage): SalePageCartItem = when (salePage.Kind) {
        "Bundle" -> BundleSalePageItem(salePage)
        "Gift" -> GiftSalePageItem(salePage)
        "NonVariant" -> NonVariantSalePageItem(salePage)
        "SaleType" -> SaleTypeSalePageItem(salePage)
        "Shipping" -> ShippingSalePageItem(salePage)
        else -> DefaultSalePageItem(salePage)
    }

    override fun onShowMessage(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    override fun onRefresh() = onLoadStart()

    /**
     * Clears only the local rows and the total; the reach-qty strip is untouched and no request is
     * made.
     */
    override fun onClearCart() {
        salePages.items = emptyList()
        onUpdateItems(emptyList())
    }

    override fun onShowLoading() {
        checkout.isEnabled = false
    }

    override fun onHideLoading() {
        checkout.isEnabled = true
    }

    /**
     * The host must be MainActivity; any other activity makes the cast throw ClassCastException.
     */
    override fun onCheckout() = (requireActivity() as MainActivity).open(Uri.parse("torlanix://shoppingcart/checkout"))

    /**
     * This and the next two selection callbacks all just open checkout, and their arguments are
     * not passed on.
     */
    override fun onSelectDelivery(displayId: String?) = onCheckout()

    override fun onSelectTemperature(temperature: String?) = onCheckout()

    override fun onSelectOption(displayId: String?, useCoupon: Boolean, useCredit: Boolean) = onCheckout()

    override fun onUpdateItems(items: List<ShoppingCartItem>) {
        salePages.notifyDataSetChanged()
        // The count adds up quantities and the price adds up price times quantity: rows (qty 2,
        // 10.00) and (qty 1, 5.50) give 3 and 25.50.
        total.text = getString(R.string.shoppingcart_total, items.sumOf { it.qty }, PriceFormatter.shopPrice(items.sumOf { it.price * it.qty.toBigDecimal() }))
    }

    /**
     * A null URL becomes an empty string; "shoppingcart" is passed as the second argument with
     * every navigation.
     */
    override fun onNavigate(nextUrl: String?) = UrlNavigator(requireContext()).navigate(nextUrl.orEmpty(), "shoppingcart")

    /**
     * Builds a product link from the row's SalePageId and sends it through onNavigate.
     */
    override fun onSalePageClick(item: SalePageCartItem, mode: Int) = onNavigate("torlanix://product?id=${item.salePage.SalePageId}")

    override fun onActionClick() = onCheckout()

    override fun onItemClick() = onRefresh()
}
