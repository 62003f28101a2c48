/*
 * Shows the basket's sale pages in a full-width list backed by the public adapter, and switches
 * between three display states. setState is the only path that changes state. Hidden removes the
 * whole layout, CloseBasket keeps the layout but hides the list, and OpenBasket shows both. Each
 * change is reported to onStateChanged. The init block sets CloseBasket while that callback is
 * still null, so the first state is never reported. Row actions reach the caller through the
 * adapter's mListener, which setListener fills.
 */
package com.torlanix.module.promotion.ui.v3.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.promotion.basket.PromotionBasketAdapter
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage

/** The promotion page's basket: the picked sale pages, shown open or closed, or hidden entirely. */
class PromotionBasketLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onQtyChanged(salePage: PromotionEngineCalculateSalePage, qty: Int)

        fun onDelete(salePage: PromotionEngineCalculateSalePage)
    }

    enum class State {
        OpenBasket,
        CloseBasket,
        Hidden,
    }

    /**
     * Public so callers can give the adapter its rows; the list below is bound to this same
     * instance.
     */
    val adapter = PromotionBasketAdapter()

    private val basketList = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@PromotionBasketLayout.adapter
    }

    var state: State = State.CloseBasket
        private set

    /** Told each new state, e.g. to show a scrim behind the open basket. */
    var onStateChanged: ((State) -> Unit)? = null

    init {
        // The list only wraps its content, so its height follows the number of rows.
        addView(basketList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setState(State.CloseBasket)
    }

    fun setListener(listener: Listener) {
        adapter.mListener = listener
    }

    fun setState(state: State) {
        this.state = state
        visibility = if (state == State.Hidden) View.GONE else View.VISIBLE
        basketList.visibility = if (state == State.OpenBasket) View.VISIBLE else View.GONE
        onStateChanged?.invoke(state)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write PromotionBasketLayout.hideBasket(layout) without going
         * through Companion.
         */
        @JvmStatic
        fun hideBasket(layout: PromotionBasketLayout) {
            layout.setState(State.Hidden)
        }
    }
}
