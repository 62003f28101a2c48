/*
 * Loads a sale page from the "id" extra and builds the product page once the detail and stock
 * counts arrive. show parses the detail, asks for selling quantities of all SKU options, writes
 * each quantity into its option title and stores the items in the view model. It then adds the
 * image, title, optional video button, one row per item, a delivery info row and the choice line.
 * Item taps go through ProductClickHandler, and the chosen option returns through onItemSelected,
 * which writes its title into the choice line.
 */
package com.torlanix.product

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import app.api.coroutine.getSellingQtyListNew
import app.nornenix.OverlapImage
import app.nornenix.OverlapImageView
import app.product.dialog.ProductClickHandler
import app.product.dialog.SkuDialogObserver
import callback.SkuActionListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.torlanix.data.model.salepagev2info.SalePageDetail
import com.torlanix.retrofit.unwrapBody
import config.NyConfigV2
import kotlinx.coroutines.launch
import navigation.Launcher
import salepage.shipping.DeliverProductView
import salepage.shipping.ShippingInfoHelper
import videoview.VideoViewHolder
import viewmodel.ProductViewModel

/** The product page (link "product?id="): image, video, items (a tap picks a SKU option, shown below) and delivery info. */
class ProductActivity : AppCompatActivity(), SkuActionListener {

    private val viewModel by lazy { ViewModelProvider(this)[ProductViewModel::class.java] }
    private val choice by lazy { TextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed before the load starts so dialog events are handled as soon as they are posted.
        viewModel.events.observe(this, SkuDialogObserver(this))
        // The id extra must be present and numeric.
        lifecycleScope.launch { show(WebApiClient.webApiService.getSalePageDetail(NyConfigV2.shopId, intent.getStringExtra("id")!!.toInt()).unwrapBody()) }
    }

    private suspend fun show(answer: JsonElement) {
        val detail = Gson().fromJson(answer.asJsonObject["data"], SalePageDetail::class.java)
        @Suppress("UNCHECKED_CAST")
        val qty = (getSellingQtyListNew(detail.items.flatMap { it.options }.map { it.optionId }) as Result<JsonElement>).getOrThrow()
            .asJsonObject["data"].asJsonArray.associate { it.asJsonObject["skuId"].asInt to it.asJsonObject["sellingQty"].asInt }
        // Option titles are rewritten through a format string with the quantity; an option missing
        // from the map gets null for it.
        viewModel.items = detail.items.map { item -> item.copy(options = item.options.map { it.copy(title = getString(R.string.product_sku_selling_qty, it.title, qty[it.optionId])) }) }
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun text(value: CharSequence) = TextView(this).apply { text = value }.also(page::addView)
        page.addView(OverlapImageView(this).apply { setup(OverlapImage(detail.imageUrl, detail.overlapImageUrls, false)) }, LinearLayout.LayoutParams(-1, 600))
        text(detail.title)
        detail.videoUrl?.let { url ->
            val play = Button(this).apply { setText(R.string.product_play_video) }.also(page::addView)
            VideoViewHolder(play, play, object : VideoViewHolder.Callback {
                override fun onPlayVideo() = Launcher.open(this@ProductActivity, "torlanix://web?url=" + Uri.encode(url))
            })
        }
        viewModel.items.forEachIndexed { i, item -> text(item.title).setOnClickListener { ProductClickHandler(this).itemClick(viewModel, i)(i, item) } }
        val shipping = ShippingInfoHelper(detail.shipping)
        // Payment type names come first, then one display string per shipping type index.
        val rows = shipping.payProfileTypes.map { it.displayName } + detail.shipping.shippingTypeList.indices.map(shipping::getShippingDisplayString)
        text(getString(R.string.product_delivery_info)).setOnClickListener {
            DeliverProductView(this).apply { setContentView(TextView(context).apply { text = rows.joinToString("\n") }) }.show()
        }
        page.addView(choice)
        setContentView(ScrollView(this).apply { addView(page) })
    }

    override fun onItemSelected(id: Int, optionId: Int, position: Int) {
        // position indexes the options of the item with this id; first throws when no item has
        // that id.
        choice.text = viewModel.items.first { it.id == id }.options[position].title
    }
}
