/*
 * Row holder for a search list header. It looks up the title text view once, when the row is
 * created, so later binding can set its text.
 */
package app.search.holder;

import android.view.View;
import android.widget.TextView;

import appres.IdResources;

import searchitem.SearchHeaderItem;

public class SearchHeaderViewHolder extends SearchViewHolder<SearchHeaderItem> {

    public TextView titleView;

    public SearchHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(IdResources.search_header_title);
    }
}
