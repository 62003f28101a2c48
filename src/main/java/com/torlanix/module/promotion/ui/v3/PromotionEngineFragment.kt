/*
 * Builds the promotion page in code: a scrolling list of sale-page rows from the promotion detail,
 * a scrim, and a bottom bar holding the basket and a toggle. After the rows are built, calculate
 * asks the server for the basket, replaces the basket's items and writes the item count and
 * converted total on the toggle. The basket's quantity and delete callbacks call calculate again
 * with the changed SKU. The basket's state callback shows the scrim while the basket is open and
 * hides the toggle while it is hidden.
 */
package com.torlanix.module.promotion.ui.v3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import app.promotion.basket.PromotionBasketAdapter
import app.promotion.basket.PromotionBasketRunnable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.torlanix.base.views.custom.ScrimView
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout.State
import com.torlanix.retrofit.unwrapBody
import config.NyConfigV2
import currency.CurrencyConfig
import h4.AppContextProvider
import j4.PriceFormatOptions
import kotlinx.coroutines.launch
import promotionheader.PromotionHeaderView
import promotionitem.PromotionItemViewHolder

/** The promotion page (link "promotion?id="): its sale pages by group, over the member's basket as the server calculates it. */
class PromotionEngineFragment : Fragment(), PromotionBasketLayout.Listener {

    /**
     * Parsed from the "id" string argument on every access. A missing id throws at the !!, and a
     * non-numeric one throws in toInt.
     */
    private val promotionId get() = requireArguments().getString("id")!!.toInt()
    private lateinit var basket: PromotionBasketLayout
    private lateinit var toggle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val scrim = ScrimView(context).apply { setBackgroundColor(0x66000000); visibility = View.GONE }
        basket = PromotionBasketLayout(context).apply { setListener(this@PromotionEngineFragment) }
        // A tap opens the basket if it is closed and closes it if it is open.
        toggle = TextView(context).apply { setOnClickListener { basket.setState(if (basket.state == State.OpenBasket) State.CloseBasket else State.OpenBasket) } }
        basket.onStateChanged = {
            scrim.visibility = if (it == State.OpenBasket) View.VISIBLE else View.GONE
            toggle.visibility = if (it == State.Hidden) View.GONE else View.VISIBLE
        }
        // A tap on the scrim posts a PromotionBasketRunnable with argument 0 to the basket's
        // queue.
        scrim.setOnClickListener { basket.post(PromotionBasketRunnable(basket, 0)) }
        // The first basket calculation waits until the page rows are built.
        lifecycleScope.launch {
            // Throws if the response has no data or the data is not a JSON object.
            val page = WebApiClient.getPromotionEngineDetail(NyConfigV2.shopId, promotionId, 0, CurrencyConfig(context).getLanguage(), 0).data!!.asJsonObject
            val exclusive = page["mutuallyExclusive"].asBoolean
            rows(page["salePages"]).forEach { row ->
                val head = if (exclusive) PromotionHeaderView(context) else FrameLayout(context)
                // A group head is added only for rows that ask for their group title.
                if (row.isShowGroupTitle) list.addView(head.apply { addView(TextView(context).apply { text = row.group?.title }) })
                val item = LinearLayout(context).apply { addView(TextView(context).apply { text = row.salePage.saleProductTitle }) }
                if (exclusive) PromotionItemViewHolder(item, TextView(context).apply { text = " ⓘ" }.also(item::addView))
                list.addView(item)
            }
            // Null SKU and quantity ask for the basket as it stands, with nothing changed.
            calculate(null, null)
        }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(basket); addView(toggle) }
        // In the FrameLayout, later children draw on top: the list first, the scrim over it, and
        // the bar pinned to the bottom, full width and wrapping its content.
        return FrameLayout(context).apply { addView(ScrollView(context).apply { addView(list) }); addView(scrim); addView(bar, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)) }
    }

    override fun onQtyChanged(salePage: PromotionEngineCalculateSalePage, qty: Int) = calculate(salePage.skuId, qty)

    /**
     * Deleting is sent as quantity 0 for that SKU.
     */
    override fun onDelete(salePage: PromotionEngineCalculateSalePage) = calculate(salePage.skuId, 0)

    /**
     * The server returns the whole basket each time, so the adapter's items are replaced rather
     * than patched.
     */
    private fun calculate(skuId: Int?, qty: Int?) {
        lifecycleScope.launch {
            val answer = WebApiClient.webApiService.calculatePromotionEngine(NyConfigV2.shopId, promotionId, skuId, qty).unwrapBody().asJsonObject["data"].asJsonObject
            basket.adapter.items = rows(answer["items"])
            basket.adapter.notifyDataSetChanged()
            val currency = AppContextProvider.getCurrencyInfo(CurrencyConfig(toggle.context).getCurrencyCode())
            // The server total is multiplied by the currency rate before formatting. For example,
            // a totalPrice of 200 at rate 0.5 is formatted from 100.
            val total = PriceFormatOptions(currency).decimalFormat.format(answer["totalPrice"].asBigDecimal.multiply(currency.rate))
            toggle.text = getString(R.string.promotion_basket_total, basket.adapter.itemCount, total)
            // When the basket comes back empty, a PromotionBasketRunnable with argument 1 is
            // posted to the basket.
            if (basket.adapter.items.isEmpty()) basket.post(PromotionBasketRunnable(basket, 1))
        }
    }

    /**
     * Gson reads the JSON array into an array of ItemWrapper, which becomes a list. Both the
     * detail's sale pages and the calculated items use this.
     */
    private fun rows(json: JsonElement) = Gson().fromJson(json, Array<PromotionBasketAdapter.ItemWrapper>::class.java).toList()
}
