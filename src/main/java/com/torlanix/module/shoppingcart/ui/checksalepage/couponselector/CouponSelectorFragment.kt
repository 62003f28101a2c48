/*
 * Shows one checkbox per coupon from coupons, which the caller sets before the fragment is shown.
 * After the view is built and after every toggle, it copies the checkbox states into the view
 * model's wrappers. The OK button hands its click to ClickDispatcher.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlanix.data.model.shoppingcart.v4.CartCoupon
import com.torlanix.listener.ClickDispatcher

/**
 * Checkout screen where the member picks coupons and a discount.
 */
class CouponSelectorFragment : Fragment() {
    /**
     * Lazy, so the provider is first called when the view is built; the model belongs to this
     * fragment.
     */
    val viewModel: CouponSelectorViewModel by lazy {
        ViewModelProvider(this)[CouponSelectorViewModel::class.java]
    }

    /** The cart's coupons, a row each. */
    var coupons: List<CartCoupon> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val boxes = coupons.map { CheckBox(context).apply { text = it.name; isChecked = it.selected }.also(page::addView) }
        // Boxes line up with coupons by index, so both lists must keep the same order.
        fun update() = viewModel.wrappers.setValue(coupons.mapIndexed { i, c -> c.wrapper(boxes[i].isChecked) })
        // Published once before listeners are attached, so wrappers already holds the starting
        // state.
        update()
        boxes.forEach { it.setOnCheckedChangeListener { _, _ -> update() } }
        Button(context).apply { setText(android.R.string.ok); setOnClickListener(ClickDispatcher(this@CouponSelectorFragment)) }.also(page::addView)
        return page
    }
}
