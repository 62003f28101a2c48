/*
 * Reads the member's barcode and e-invoice carrier from the member preference zone and shows them
 * in a dialog with one OK button.
 */
package c8

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.R
import config.AppConfig
import o3.PreferenceZone
import o3.PreferencesProvider

/**
 * Shows the member's barcode number, and the e-invoice carrier when one is stored.
 */
class MemberBarcodeNavigator {

    fun open(activity: FragmentActivity) {
        val prefs = PreferencesProvider.get(activity, PreferenceZone.MemberZone, false)
        val memberBarcode = prefs.getString("com.login.member.barcode", "").orEmpty()
        // With default card codes enabled, the stored default card code wins, and the member
        // barcode is used only when that code is empty.
        val barcode = if (AppConfig.isDefaultCardCodeEnabled()) {
            prefs.getString("com.login.member.default.card.code", "").orEmpty().ifEmpty { memberBarcode }
        } else {
            memberBarcode
        }
        val carrier = prefs.getString("com.login.member.einvoicecarrier", "").orEmpty()
        val message = buildString {
            append(barcode)
            if (carrier.isNotEmpty()) {
                // The blank line is added only after a barcode; with no barcode the message starts
                // at the carrier title.
                if (isNotEmpty()) append("\n\n")
                append(activity.getString(R.string.sidebar_e_invoice_carrier_title)).append('\n').append(carrier)
            }
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.sidebar_item_member_barcode)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
