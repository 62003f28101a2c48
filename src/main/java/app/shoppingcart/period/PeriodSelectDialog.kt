/*
 * Shows a dialog with a title, a scrollable period list and a close control. Picking a row
 * dismisses the dialog and then passes the item to onPeriodSelectedListener. The list is capped at
 * half the screen height and scrolled to the first selected item.
 */
package app.shoppingcart.period

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.base.views.custom.MaxHeightRecyclerView
import com.torlanix.listener.ClickDispatcher
import period.PeriodItem
import shoppingcart.R

class PeriodSelectDialog constructor(
        context: Context,
        private val title: String,
        private val periodList: List<PeriodItem>,
        private val onPeriodSelectedListener: (PeriodItem) -> Unit)
    : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null root, so the layout's own root parameters are not applied against a
        // parent.
        setContentView(LayoutInflater.from(context).inflate(R.layout.shoppingcart_dropdown_dialog, null))

        findViewById<TextView>(R.id.shoppingcart_dropdown_dialog_title).also { dialogTitleTextView ->
            dialogTitleTextView.text = title
        }

        findViewById<MaxHeightRecyclerView>(R.id.shoppingcart_dropdown_dialog_list).also { periodListView ->
            periodListView.setMaxHeightPx((context.resources.displayMetrics.heightPixels * 0.5).toInt())
            periodListView.adapter = PeriodListAdapter(periodList) { periodItem ->
                dismiss()
                onPeriodSelectedListener(periodItem)
            }
            periodListView.layoutManager = LinearLayoutManager(context)

            // indexOfFirst returns -1 when no period is selected.
            val selectedIndex = periodList.indexOfFirst { it.selected }

            // The check skips both -1 (nothing selected) and 0 (already at the top).
            if (selectedIndex > 0) {
                periodListView.scrollToPosition(selectedIndex)
            }
        }

        findViewById<TextView>(R.id.shoppingcart_dropdown_dialog_close).also {
            it.setOnClickListener(ClickDispatcher(this))
        }
    }

}
