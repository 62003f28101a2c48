package app.search.holder;

import android.view.View;

import searchholder.SearchBaseViewHolder;

/** A search row holder for items of type T. */
public class SearchViewHolder<T> extends SearchBaseViewHolder {

    public SearchViewHolder(View itemView) {
        super(itemView);
    }
}
