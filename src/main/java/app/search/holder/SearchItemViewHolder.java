/*
 * Holder for a generic search row whose whole view is clickable. It forwards the bound item and
 * its position to the adapter listener.
 */
package app.search.holder;

import android.view.View;

import search.SearchAdapter;

import searchitem.SearchItem;

public class SearchItemViewHolder extends SearchViewHolder<SearchItem> implements View.OnClickListener {

    public SearchAdapter.SearchItemListener listener;
    public SearchItem item;
    /**
     * Both fields must be set during binding. Otherwise a tap reports null and 0.
     */
    public int position;

    public SearchItemViewHolder(View itemView, SearchAdapter.SearchItemListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }
}
