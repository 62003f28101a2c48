/*
 * Turns a fixed list of navigation items into plain TextView rows. getItemViewType marks headers
 * as type 0 and everything else as type 1, and onCreateViewHolder styles a new TextView by that
 * type. onBindViewHolder fills in the title and wires taps for clickable entries only. Items are
 * read by position and never changed here.
 */
package com.torlanix.navigationpage

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.torlanix.listener.ActionHandler
import com.torlanix.listener.ClickDispatcher
import navitem.NavItem

/** Shows section headers and entries of the navigation page; entry taps go to onItemClick. */
class NavItemAdapter(
    private val items: List<NavItem>,
    private val onItemClick: (NavItem.Clickable) -> Unit,
) : RecyclerView.Adapter<NavItemAdapter.Holder>() {

    class Holder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    /**
     * Type 0 selects the bold header style in onCreateViewHolder; any other item kind, including
     * Clickable, gets type 1.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is NavItem.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // 16dp is converted to pixels for the screen density, e.g. 16 × 2.0 = 32px on a density-2
        // screen, and used on all four sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val text = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            if (viewType == 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.navigation_page_header_text))
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(ContextCompat.getColor(context, R.color.navigation_page_item_text))
            }
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is NavItem.Header -> {
                holder.titleView.text = item.title
                // Views are recycled, so a header may get a view that last showed an entry;
                // clearing the listener and clickability stops it from firing that entry's action.
                holder.titleView.setOnClickListener(null)
                holder.titleView.isClickable = false
            }
            is NavItem.Clickable -> {
                holder.titleView.text = item.title
                // The listener captures this item, so each rebind replaces it with one for the
                // entry now shown; setting it also makes a view that a header left unclickable
                // clickable again.
                holder.titleView.setOnClickListener(ClickDispatcher(ActionHandler { onItemClick(item) }))
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
