/*
 * Re-exports the search screen's header, history, more and suggest title ids and its hot-suggest
 * layout id from app.R; the class can't be instantiated.
 */
package appres;

import app.R;

public final class IdResources {
    public static final int search_header_title = R.id.search_header_title;
    public static final int search_history_title = R.id.search_history_title;
    public static final int search_hotsuggest_layout = R.id.search_hotsuggest_layout;
    public static final int search_more_title = R.id.search_more_title;
    public static final int search_suggest_title = R.id.search_suggest_title;

    private IdResources() {
    }
}
