/*
 * Shows one member coupon. load fetches the member coupon and the sale pages it applies to, maps
 * the coupon to Coupon2 and refreshes the adapter. The adapter puts the ticket row first and the
 * product cards after it. The shared countdown manager runs between onStart and onStop and drives
 * the ticket's time left. Closing the transfer sheet calls onTransferClosed, which loads again.
 */
package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.api.coroutine.CouponApiClient
import app.compose.CouponComposeView
import app.countdown.CountdownManager
import app.coupon.launcher.CouponTransferLauncher
import app.coupon.list.CouponListRepo
import app.product.card.ProductCardData
import com.torlanix.data.model.ecoupon.v2.CouponType
import com.torlanix.module.coupon.model.Coupon2
import com.torlanix.retrofit.unwrapBody
import kotlinx.coroutines.launch
import navigation.UrlNavigator
import ui.detailitem.DetailItemView
import y9.CouponBaseViewHolder
import y9.CouponClickAction
import y9.CouponItemClickListener
import y9.CouponProductComposeViewHolder
import y9.CouponProductViewHolder
import y9.ShowTransferDialogAction

/**
 * One coupon of the member (link coupon/product?couponId=): its ticket row, the product cards it
 * applies to and its description. The ticket's transfer control opens the transfer sheet, which
 * finishes this activity once the coupon is given away.
 */
class CouponProductActivity : AppCompatActivity(), CouponProductContract.CouponProductListener, CouponTransferLauncher {

    /**
     * Shared with the ticket view holder. It ticks only while the activity is started.
     */
    private val countdownManager = CountdownManager()
    private val adapter = Adapter()
    private lateinit var detail: DetailItemView
    /**
     * Null until a member coupon has loaded. While it is null the list has no ticket row.
     */
    private var coupon: Coupon2? = null
    private var cards: List<ProductCardData> = emptyList()

    /**
     * The description starts limited to three lines, and showWholeDescription lifts the limit. The
     * list gets height 0 with weight 1, so it fills the space above the description.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detail = DetailItemView(this).apply {
            titleView.setText(R.string.coupon_product_description_title)
            setContentMaxLines(DESCRIPTION_LINES)
            setCheckDetail { showWholeDescription() }
        }
        val list = RecyclerView(this).also { it.layoutManager = LinearLayoutManager(this); it.adapter = adapter }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(detail)
        })
        // The id arrives as a string extra. A missing or non-numeric value becomes 0.
        load(intent.getStringExtra("couponId")?.toLongOrNull() ?: 0L)
    }

    override fun onStart() {
        super.onStart()
        countdownManager.start()
    }

    override fun onStop() {
        countdownManager.stop()
        super.onStop()
    }

    /**
     * Reloads the coupon after the transfer sheet closes, so the ticket shows its new state.
     */
    override fun onTransferClosed(couponId: Long) {
        load(couponId)
    }

    /**
     * Both requests swallow failures. With no member coupon, the ticket row disappears and the
     * description is cleared; failed sale pages leave no cards.
     */
    private fun load(couponId: Long) {
        lifecycleScope.launch {
            val memberCoupon = runCatching { CouponListRepo(this@CouponProductActivity).fetchSingleMemberCoupon(couponId, CouponType.All) }.getOrNull()
            cards = runCatching { CouponApiClient.couponApiService.getCouponSalePages(couponId).unwrapBody() }.getOrDefault(emptyList())
            coupon = memberCoupon?.run {
                // A null slaveId becomes 0, and the point value is always 0 here. A missing end
                // time becomes 0, which the ticket shows as no countdown.
                Coupon2(couponId, (slaveId ?: 0L).toInt(), name, 0, isTransferEnabled, isTransferable, usingEndDateTime?.timeLong ?: 0L)
            }
            detail.contentView.text = memberCoupon?.description
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCouponClick(coupon: Coupon2) {
        showWholeDescription()
    }

    override fun onCouponItemClick(data: ProductCardData, position: Int) {
        // The card's key is put into the product link, and this page's path is passed along with
        // it.
        UrlNavigator(this).navigate("torlanix://product?id=${data.key}", PATH)
    }

    private fun showWholeDescription() {
        // Int.MAX_VALUE removes the line limit, so the whole description shows.
        detail.setContentMaxLines(Int.MAX_VALUE)
    }

    /**
     * Position 0 is the ticket when a coupon is loaded, and the cards follow. For example, with a
     * coupon and 3 cards the count is 4, and position 2 binds cards[1].
     */
    private inner class Adapter : RecyclerView.Adapter<CouponBaseViewHolder<*>>() {

        /**
         * 1 when a coupon is loaded, else 0. It shifts every card index.
         */
        private val couponRows get() = if (coupon == null) 0 else 1

        override fun getItemCount() = couponRows + cards.size

        /**
         * Type 0 is the ticket row and type 1 is a product card, matching onCreateViewHolder.
         */
        override fun getItemViewType(position: Int) = if (position < couponRows) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponBaseViewHolder<*> {
            val activity = this@CouponProductActivity
            return if (viewType == 0) {
                CouponProductViewHolder(layoutInflater.inflate(R.layout.coupon_product_coupon_item, parent, false), activity, PATH, countdownManager)
            } else {
                CouponProductComposeViewHolder(CouponComposeView(activity), activity, activity, activity)
            }
        }

        override fun onBindViewHolder(holder: CouponBaseViewHolder<*>, position: Int) {
            // A local copy of the property, so the null check holds for the rest of the bind.
            val coupon = coupon
            if (holder is CouponProductViewHolder && coupon != null) {
                holder.ticketView.bind(coupon, ShowTransferDialogAction(coupon, holder.ticketView, this@CouponProductActivity))
                holder.button.setOnClickListener { CouponClickAction(holder, coupon)() }
            } else if (holder is CouponProductComposeViewHolder) {
                // Subtracting couponRows turns the list position into the card index. That index
                // is also what the click listener receives.
                val card = cards[position - couponRows]
                holder.composeView.bind(card, CouponItemClickListener(holder, card, position - couponRows))
            }
        }
    }

    private companion object {
        const val PATH = "coupon/product"
        const val DESCRIPTION_LINES = 3
    }
}
