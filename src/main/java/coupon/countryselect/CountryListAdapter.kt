/*
 * Shows country codes in a RecyclerView, one TextView row per entry. getItemViewType gives the
 * selected entry its own view type, which onCreateViewHolder maps to the selected-row layout.
 * onBindViewHolder then sets the row text and a click that passes that row's country to the
 * onSelect callback held by CountryViewHolder.
 */
package coupon.countryselect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import transfer.phone.CountryCode
import coupon.res.LayoutIds

internal class CountryListAdapter(context: Context, private val countryList: List<CountryCode>, private val onSelect: (CountryCode) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = countryList.size

    /**
     * View type 1 marks a country with isSelected set and 0 marks any other. onCreateViewHolder
     * turns these numbers into layouts.
     */
    override fun getItemViewType(position: Int) = if (countryList[position].isSelected) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CountryViewHolder.
        val countryHolder = holder as CountryViewHolder
        val country = countryList[position]
        (countryHolder.itemView as? TextView)?.also { textView ->
            textView.setOnClickListener { countryHolder.onSelect(country) }
            // Text is englishName, a space, name, then " +" and countryCode, e.g. englishName "A",
            // name "B", code 81 gives "A B +81".
            textView.text = StringBuilder().append(country.englishName).append(" ").append(country.name).append(" +").append(country.countryCode).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            0 -> inflater.inflate(LayoutIds.coupon_dialog_select_country_item_unselected, parent, false) as TextView
            1 -> inflater.inflate(LayoutIds.coupon_dialog_select_country_item_selected, parent, false) as TextView
            else -> inflater.inflate(LayoutIds.coupon_dialog_select_country_item_unselected, parent, false) as TextView
        }
        return CountryViewHolder(view, onSelect)
    }

}
