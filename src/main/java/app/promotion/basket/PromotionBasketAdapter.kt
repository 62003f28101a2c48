/*
 * Binds basket rows in a RecyclerView. Each ItemWrapper supplies a sale page and an optional
 * group. onBindViewHolder fills in the image, title, quantity, SKU and price, shows or hides the
 * group decoration, and attaches the minus, plus and delete click listeners. Price text comes
 * either from the point-pay formatter or from multiplying the price by a currency rate and
 * formatting the result. mListener must be assigned before the first onCreateViewHolder call,
 * because every view holder receives it and a lateinit read before assignment throws.
 */
package app.promotion.basket

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import java.math.BigDecimal
import java.text.DecimalFormat
import inflater.InflaterHelper
import color.ColorManager
import color.ColorUtils
import pointpay.PointPriceFormatter
import j4.PriceFormatHelper
import j4.PriceFormatOptions
import h4.AppContextProvider
import w3.ActionHandler
import promotion.R

class PromotionBasketAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var mListener: PromotionBasketLayout.Listener

    /**
     * Replacing this list triggers no notify call here; getItemCount reads its size directly.
     */
    var items: List<ItemWrapper> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PromotionBasketViewHolder
        val wrapper = items[position]
        val salePage = wrapper.salePage
        val group = wrapper.group
        // The stored URL is prefixed with "https:", so it is expected to start with "//"
        // (scheme-relative).
        ActionHandler.from(viewHolder.itemView.context)
                .loadImage("https:${salePage.salePageImageUrl}", viewHolder.salePageImage)
        viewHolder.priceText.setTextColor(ColorManager.getInstance().resolveColor(viewHolder.itemView.context.resources.getColor(R.color.cms_color_regularRed)))
        viewHolder.titleText.text = salePage.saleProductTitle
        viewHolder.qtyText.text = salePage.qty.toString()
        viewHolder.skuText.text = salePage.skuDisplayTitle
        // Kept on the holder so the plus-button state below can compare the quantity against it.
        viewHolder.maxQty = salePage.maxQty
        // The point-pay rows pass the price, which may be null, together with the paired price and
        // points to the point formatter.
        if (salePage.priceDisplayType == PriceDisplayType.PointPay) {
            viewHolder.priceText.text = PointPriceFormatter(viewHolder.itemView.context)
                    .format(salePage.price, null, salePage.pairsPrice, salePage.pairsPoints).text
        } else {
            // checkNotNull throws an IllegalStateException with this message when the helper has
            // not been initialised.
            val formatHelper = checkNotNull(PriceFormatHelper.instance) {
                "PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()"
            }
            val formatOptions = PriceFormatOptions(AppContextProvider.getPriceFormat(formatHelper.currencyConfig.getCurrency()))
            // A null price is shown as zero in the converted currency.
            val amount = salePage.price ?: BigDecimal.ZERO
            val currencyConfig = formatHelper.currencyConfig
            val rate = AppContextProvider.getCurrencyRate(currencyConfig, currencyConfig.getCurrency())
            // Example: a price of 100 with a rate of 0.5 formats 50 using the configured pattern.
            // A clone is formatted so that the DecimalFormat held by the options is not used
            // directly.
            viewHolder.priceText.text = (formatOptions.decimalFormat.clone() as DecimalFormat).format(amount.multiply(rate))
        }
        // Increasing is only possible while the maximum quantity is not reached.
        viewHolder.plusButton.isActivated = salePage.qty != viewHolder.maxQty
        // Group decoration needs both a group and a non-empty tagId; otherwise the title, icon and
        // color bar are all hidden.
        if (group != null && group.tagId.isNotEmpty()) {
            // The color bar shows for every grouped row, but only rows flagged with
            // isShowGroupTitle show the header text and icon.
            if (wrapper.isShowGroupTitle) {
                viewHolder.groupTitleText.visibility = View.VISIBLE
                viewHolder.groupTitleIcon.visibility = View.VISIBLE
                viewHolder.groupTitleText.text = group.title
            } else {
                viewHolder.groupTitleText.visibility = View.GONE
                viewHolder.groupTitleIcon.visibility = View.GONE
            }
            viewHolder.groupColorBar.visibility = View.VISIBLE
            // An invalid code leaves the icon, bar and title colors as they were.
            if (ColorUtils.isValidColorCode(group.colorCode)) {
                val color = Color.parseColor(group.colorCode)
                viewHolder.groupTitleIcon.setColorFilter(color)
                viewHolder.groupColorBar.setBackgroundColor(color)
                viewHolder.groupTitleText.setTextColor(color)
            }
        } else {
            viewHolder.groupTitleText.visibility = View.GONE
            viewHolder.groupTitleIcon.visibility = View.GONE
            viewHolder.groupColorBar.visibility = View.GONE
        }
        // Listeners are recreated on each bind so that they capture this row's sale page and
        // holder. The plus and delete listeners are told apart by the kinds 1 and 2.
        viewHolder.minusButton.setOnClickListener(BasketItemClickListener(salePage, viewHolder))
        viewHolder.plusButton.setOnClickListener(BasketItemClickListener(viewHolder, salePage, 1))
        viewHolder.deleteButton.setOnClickListener(BasketItemClickListener(viewHolder, salePage, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = InflaterHelper.inflaterOf(parent, "parent")
        val view = inflater.inflate(R.layout.promotion_engine_basket_item_layout_v2, parent, false)
        return PromotionBasketViewHolder(view, mListener)
    }

    /**
     * One basket row. group is null for ungrouped items, and isShowGroupTitle decides whether this
     * row shows the group header.
     */
    data class ItemWrapper(
            val salePage: PromotionEngineCalculateSalePage,
            val group: PromotionEngineGroup?,
            val isShowGroupTitle: Boolean
    )
}
