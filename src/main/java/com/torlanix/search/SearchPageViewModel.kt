/*
 * Builds the search page rows and records clicked keywords. search runs one coroutine at a time,
 * cancelling the earlier one, and publishes a loading event, then the rows, then the end of
 * loading. onItemClick rewrites the stored history and reloads it.
 */
package com.torlanix.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppContextHolder
import app.api.coroutine.WebApiClient
import com.torlanix.retrofit.unwrapBody
import config.NyConfigV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.ErrorLogger
import search.SearchPageEvent
import searchitem.*

/** Search rows: the stored history (newest first, part numbers tab-marked) and hot keywords, or suggestions. */
class SearchPageViewModel : ViewModel() {

    val events = MutableLiveData<SearchPageEvent>()
    val items = MutableLiveData<ArrayList<SearchItem<out Any>>>()
    private val prefs = AppContextHolder.context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
    private var loading: Job? = null

    // Splits the stored newline-joined string; the filter drops empty pieces, so a missing key
    // gives an empty list.
    private fun history() = prefs.getString("keywords", "")!!.split('\n').filter(String::isNotEmpty)

    fun search(text: String, fullHistory: Boolean = false) {
        loading?.cancel()
        loading = viewModelScope.launch {
            events.value = SearchPageEvent.Loading(true)
            val rows = ArrayList<SearchItem<out Any>>()
            // A failure is logged, and any rows added before it are still published; for example,
            // a failed hot-keyword call keeps the history rows.
            runCatching {
                val api = WebApiClient.webApiService
                if (text.isNotBlank()) {
                    val found = api.getSearchSuggestions(NyConfigV2.shopId, text).unwrapBody().data
                    found?.keywords.orEmpty().mapTo(rows, ::SearchSuggestItem)
                    found?.partNumbers.orEmpty().mapTo(rows, ::SearchPartNumberItem)
                    return@runCatching
                }
                val history = history()
                if (history.isNotEmpty()) {
                    rows += SearchHeaderItem(SearchHeaderItem.HISTORY)
                    // Example: with seven entries and fullHistory false, the rows are the header,
                    // five entries, a more row built with false, and the clear row. With
                    // fullHistory true, all seven entries show.
                    history.take(if (fullHistory) history.size else 5).mapTo(rows) {
                        if (it.startsWith('\t')) SearchPartNumberHistoryItem(it.substring(1)) else SearchHistoryItem(it)
                    }
                    if (history.size > 5) rows += SearchMoreItem(fullHistory)
                    rows += SearchHistoryClearItem()
                }
                val hot = api.getHotKeywords(NyConfigV2.shopId).unwrapBody().data?.keywords.orEmpty()
                if (hot.isNotEmpty()) rows += listOf(SearchHeaderItem(SearchHeaderItem.POPULAR), SearchHotSuggestItem(hot))
            }.onFailure(ErrorLogger::log)
            // runCatching also catches the cancellation of a superseded search, so this check is
            // what stops that search from publishing stale rows and a Loading(false).
            ensureActive()
            items.value = rows
            events.value = SearchPageEvent.Loading(false)
        }
    }

    fun onItemClick(item: SearchItem<out Any>): String? {
        val keyword = item.data as? String
        if (keyword != null) {
            val entry = if (item is SearchPartNumberItem || item is SearchPartNumberHistoryItem) "\t$keyword" else keyword
            // Moves the clicked entry to the front and removes any older copy, comparing with the
            // tab stripped. Clicking suggestion b on history [a, tab b] stores [b, a].
            prefs.edit().putString("keywords", (listOf(entry) + history().filter { it.removePrefix("\t") != keyword }).joinToString("\n")).apply()
        } else if (item is SearchHistoryClearItem) {
            prefs.edit().clear().apply()
        }
        // A more row with expanded false reloads the full list; any other click reloads the short
        // list.
        search("", item is SearchMoreItem && !item.expanded)
        return keyword
    }
}
