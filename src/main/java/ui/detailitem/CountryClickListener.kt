package ui.detailitem

import android.view.View
import app.shoppingcart.period.PeriodViewHolder
import period.PeriodItem

/** A tap on a period row reports its item to the row's selection callback. */
class CountryClickListener(
    private val holder: PeriodViewHolder,
    private val periodItem: PeriodItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.onPeriodSelectedListener(periodItem)
    }
}
