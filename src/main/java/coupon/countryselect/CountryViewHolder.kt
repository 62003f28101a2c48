/*
 * Row holder for a country TextView, carrying the callback that the bound row's click calls with
 * its country.
 */
package coupon.countryselect

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import transfer.phone.CountryCode

internal class CountryViewHolder(view: TextView, val onSelect: (CountryCode) -> Unit) : RecyclerView.ViewHolder(view)
