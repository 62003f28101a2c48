/*
 * Row holder for the toggle that shows more or fewer history entries. A tap tells the adapter
 * listener, flips the item's expanded flag, and redraws the label and arrow to match.
 */
package app.search.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.tint.TintHelper;

import appres.DrawableResources;
import appres.IdResources;
import resources.StringResources;

import search.SearchAdapter;

import searchitem.SearchMoreItem;

public class SearchMoreViewHolder extends SearchViewHolder<SearchMoreItem> implements View.OnClickListener {

    public TextView titleView;
    public SearchAdapter.SearchItemListener listener;
    public SearchMoreItem item;
    public int position;

    public SearchMoreViewHolder(View itemView, SearchAdapter.SearchItemListener listener) {
        super(itemView);
        titleView = itemView.findViewById(IdResources.search_more_title);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    /**
     * Reads the item's state through getData. A true value shows the "less history" text with an
     * up arrow, and false shows "more history" with a down arrow, both tinted black. The item must
     * be set before this is called.
     */
    public final void updateToggleText() {
        if (item.getData()) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, TintHelper.tintDrawableRes(DrawableResources.icon_navi_arrowup, Color.BLACK, Color.BLACK), null);
            titleView.setText(StringResources.search_less_history);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, TintHelper.tintDrawableRes(DrawableResources.icon_navi_arrowdown, Color.BLACK, Color.BLACK), null);
            titleView.setText(StringResources.search_more_history);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The listener is told first, so it sees the state from before the flip. For example,
            // if getData is false when tapped, the listener sees false, expanded becomes true, and
            // the label switches to "less".
            listener.onItemClick(item, position);
            item.expanded = (!item.getData());
            updateToggleText();
        }
    }
}
