/*
 * Row holder for hot search suggestions shown as tags inside a StackLayout. Each click reports the
 * tapped tag's text to the adapter listener.
 */
package app.search.holder;

import android.view.View;
import android.widget.TextView;

import appres.IdResources;

import com.torlanix.ui.StackLayout;

import search.SearchAdapter;

import searchitem.SearchHotSuggestItem;

public class SearchHotSuggestViewHolder extends SearchViewHolder<SearchHotSuggestItem> implements View.OnClickListener {

    public StackLayout layout;
    public SearchAdapter.SearchItemListener listener;

    public SearchHotSuggestViewHolder(View itemView, SearchAdapter.SearchItemListener listener) {
        super(itemView);
        layout = itemView.findViewById(IdResources.search_hotsuggest_layout);
        this.listener = listener;
    }

    /**
     * Nothing here registers this listener. It must only be attached to TextView tags in the
     * layout, because the view is cast to TextView to read its text.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onTagClick(((TextView)view).getText().toString());
        }
    }
}
