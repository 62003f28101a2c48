package com.torlanix.productbrand.category

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import filter.DiscountFilterOption

/** The discount filters of a brand list, one choice at a time; label names each option. */
class DiscountFilterView(
    context: Context,
    private val options: List<DiscountFilterOption>,
    label: (DiscountFilterOption) -> String,
) : RadioGroup(context) {

    init {
        options.forEach { option ->
            addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = label(option)
                tag = option
            })
        }
    }

    fun reset() {
        clearCheck()
    }

    /** The checked option, or None when none is checked. */
    fun selectedOption(): Any? = findViewById<RadioButton>(checkedRadioButtonId)?.tag ?: DiscountFilterOption.None
}
