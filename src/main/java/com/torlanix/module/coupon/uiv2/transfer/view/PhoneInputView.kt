/*
 * Phone-number field built in code: a row with the country code and the number, and an error line
 * below. setCountryCodes shows the selected code and wires the code tap and the keyboard's done
 * key. showError, clear and getCurrentInput let the owning screen drive the field.
 * openCountrySelector opens a CountrySelectDialog for picking a different code.
 */
package com.torlanix.module.coupon.uiv2.transfer.view

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import coupon.countryselect.CountrySelectDialog
import coupon.countryselect.PhoneCountryClickListener
import transfer.phone.CountryCode

/**
 * A phone number field with its country code in front and an error line below.
 */
class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val countryCodeText = TextView(context)
    private val phoneEdit = EditText(context)
    private val errorText = TextView(context)

    init {
        orientation = VERTICAL
        // A phone keypad with a single line and a done action. The done action is what
        // setCountryCodes listens for.
        phoneEdit.inputType = InputType.TYPE_CLASS_PHONE
        phoneEdit.imeOptions = EditorInfo.IME_ACTION_DONE
        phoneEdit.setSingleLine()
        errorText.setTextColor(Color.RED)
        errorText.visibility = GONE
        // The "+" hint shows while no country code is selected.
        countryCodeText.hint = "+"
        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.addView(countryCodeText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 lets the number take all of the row left over after the country
        // code.
        row.addView(phoneEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * An empty message hides the error line.
     */
    fun showError(message: String) {
        errorText.text = message
        // For example, "" hides the line and "Invalid number" shows it in red.
        errorText.visibility = if (message.isEmpty()) GONE else VISIBLE
    }

    fun clear() {
        // Only the number is cleared. The error line and the country code stay as they are.
        phoneEdit.setText("")
    }

    /**
     * Surrounding spaces are dropped, so " 0912 " returns "0912".
     */
    fun getCurrentInput(): String = phoneEdit.text.toString().trim()

    /**
     * Shows the selected country's code; tapping it opens the country list, and the keyboard's
     * done key submits.
     */
    fun setCountryCodes(
        countryCodes: List<CountryCode>,
        onSelectCountryCode: (CountryCode) -> Unit,
        onSubmit: () -> Unit,
    ) {
        // Shows the first entry marked selected. If none is selected the text is empty and the "+"
        // hint shows.
        countryCodeText.text = countryCodes.firstOrNull { it.isSelected }?.displayCountryCode ?: ""
        // Each call replaces both listeners, so the newest list and callbacks win.
        countryCodeText.setOnClickListener(PhoneCountryClickListener(countryCodes, this, onSelectCountryCode, 0))
        // Only the done action is consumed and submits. Any other action returns false and gets
        // the default handling.
        phoneEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmit()
                true
            } else {
                false
            }
        }
    }

    companion object {
        fun openCountrySelector(
            countryCodes: List<CountryCode>,
            phoneInputView: PhoneInputView,
            onSelectCountryCode: (CountryCode) -> Unit,
        ) {
            // A new dialog is built on every call, using the field's context.
            CountrySelectDialog(phoneInputView.context, countryCodes, onSelectCountryCode).show()
        }
    }
}
