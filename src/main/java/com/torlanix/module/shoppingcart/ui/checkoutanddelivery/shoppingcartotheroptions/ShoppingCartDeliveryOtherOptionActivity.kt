/*
 * Shows the delivery options found in the static deliveryTypes, which the caller sets before
 * launch, as header, option and spacer rows. Picking an option marks it as the only selected entry
 * in that same list. It then returns the option's index under EXTRA_SELECTED_INDEX with RESULT_OK.
 * The cancel button goes through BackClickListener. Because the options live in a companion field
 * rather than in the intent, a newly started process begins with an empty list and shows no
 * options.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef
import deliveryoption.BackClickListener
import deliveryoption.DeliveryOptionAdapter
import deliveryoption.DeliveryOptionItem

/**
 * Lists the other delivery options grouped by temperature (normal, freezer, refrigerator). Picking
 * one ends the screen with its index in deliveryTypes as the result.
 */
class ShoppingCartDeliveryOtherOptionActivity : AppCompatActivity(), DeliveryOptionAdapter.DeliveryOptionAdapterListener {

    /**
     * The adapter holds this same list, so refilling it and then calling notifyDataSetChanged
     * updates the screen.
     */
    private val items = ArrayList<DeliveryOptionItem>()
    private val adapter = DeliveryOptionAdapter(items).also { it.listener = this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ShoppingCartDeliveryOtherOptionActivity)
            adapter = this@ShoppingCartDeliveryOtherOptionActivity.adapter
        }
        val back = Button(this).apply {
            setText(android.R.string.cancel)
            setOnClickListener(BackClickListener(this@ShoppingCartDeliveryOtherOptionActivity))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(back)
            // Zero height with weight 1 lets the list take all the space left below the button.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        showDeliveryTypes(deliveryTypes)
    }

    /** One header per temperature that has options, its options, then a spacer. */
    fun showDeliveryTypes(deliveryTypes: List<DeliveryType>) {
        items.clear()
        // Groups always appear in this order, whatever the input order: [Freezer A, Normal B]
        // gives NORMAL_HEAD, B, SPACE, FREEZER_HEAD, A, SPACE. Options whose temperature matches
        // none of the three names are left out.
        listOf(
            TemperatureTypeDef.Normal to "NORMAL_HEAD",
            TemperatureTypeDef.Freezer to "FREEZER_HEAD",
            TemperatureTypeDef.Refrigerator to "REFRIGERATOR_HEAD",
        ).forEach { (temperature, header) ->
            val group = deliveryTypes.filter { it.temperatureTypeDef == temperature.name }
            if (group.isNotEmpty()) {
                items.add(DeliveryOptionItem(header))
                group.forEach { items.add(DeliveryOptionItem(it)) }
                items.add(DeliveryOptionItem("SPACE"))
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDeliveryOptionSelected(item: DeliveryOptionItem) {
        // Header and spacer rows carry no delivery type, so taps on them are ignored.
        val selected = item.deliveryType ?: return
        // Compares by identity and changes objects the caller also holds, which is how the
        // caller's cart sees the new selection.
        deliveryTypes.forEach { it.isSelected = it === selected }
        // The index counts positions in deliveryTypes, not in the displayed rows that include
        // headers.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_INDEX, deliveryTypes.indexOf(selected)))
        finish()
    }

    companion object {
        const val EXTRA_SELECTED_INDEX = "selected_delivery_type_index"

        /** The options to list; the caller sets them before starting the screen. */
        @JvmStatic
        var deliveryTypes: List<DeliveryType> = emptyList()
    }
}
