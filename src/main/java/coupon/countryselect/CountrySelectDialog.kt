/*
 * A cancelable dialog with no title that lists country codes. Tapping outside the dialog closes
 * it, and the close button closes it through DialogCloseListener. Tapping a row dismisses the
 * dialog and then hands the chosen country to onConfirmed. The bound views are read only after
 * setContentView, which puts their ids into the dialog's view tree.
 */
package coupon.countryselect

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import transfer.phone.CountryCode
import listener.DialogCloseListener
import coupon.res.IdRes
import coupon.res.LayoutIds
import viewbinder.bindView

internal class  CountrySelectDialog constructor(context: Context, private val data: List<CountryCode>, private val onConfirmed: (CountryCode) -> Unit) : Dialog(context) {

    private val closeButton: TextView by bindView(IdRes.country_list_dialog_close)

    private val recyclerView: RecyclerView by bindView(IdRes.country_list_dialog_recycler_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds.coupon_dialog_select_country)
        closeButton.setOnClickListener(DialogCloseListener(this))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The dialog is dismissed before onConfirmed runs.
        recyclerView.adapter = CountryListAdapter(context, data, {
            dismiss()
            onConfirmed.invoke(it)
        })
        // Scrolls to the first entry whose isSelected is set.
        recyclerView.scrollToPosition(data.indexOfFirst { it.isSelected })
    }
}
