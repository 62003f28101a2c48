/*
 * Row holder for a search history entry whose whole row is clickable and reports the clicked entry
 * to the adapter's listener.
 */
package app.search.holder;

import android.view.View;
import android.widget.TextView;

import appres.IdResources;

import search.SearchAdapter;

import searchitem.SearchHistoryItem;

public class SearchHistoryViewHolder extends SearchViewHolder<SearchHistoryItem> implements View.OnClickListener {

    public TextView titleView;
    public SearchAdapter.SearchItemListener listener;
    /**
     * Item and position are not set here. Binding code must assign them before a tap, or the
     * listener receives null and 0.
     */
    public SearchHistoryItem item;
    public int position;

    public SearchHistoryViewHolder(View itemView, SearchAdapter.SearchItemListener listener) {
        super(itemView);
        titleView = itemView.findViewById(IdResources.search_history_title);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener the tap is ignored.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
