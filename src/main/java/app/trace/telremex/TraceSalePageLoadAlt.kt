package app.trace.telremex

import android.view.View
import b8.TraceSalePageRepository
import com.apollographql.apollo.coroutines.toFlow
import com.torlanix.graphql.api.FavoriteListQuery
import com.torlanix.trace.TraceSalePageFragment
import app.api.coroutine.BffClients
import config.ContentTypeLabels
import gj.LoginManager
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import q3.log
import kotlinx.coroutines.Dispatchers

class TraceSalePageLoadAlt(
    private val showErrors: Boolean,
    private val fragment: TraceSalePageFragment,
) {

    /**
     * Fills the trace list and login state, then collects favorites. Any failure shows the empty
     * view, and the loading view is hidden on success and failure alike.
     */
    suspend fun load() {
        try {
            val loggedIn = LoginManager(fragment.requireContext()).isLoggedIn()
            val traceItems = TraceSalePageRepository().getTraceList()
            // Set before collecting, so they are already in place when the first favorites result
            // arrives.
            fragment.productCardManager.updateTraceList(traceItems)
            fragment.productCardManager.isLoggedIn = loggedIn

            val favoriteListFlow = FavoriteListQuery(ContentTypeLabels.Helper.getShopId())
                .let {
                    // Persisted queries are sent through their own client
                    if (ContentTypeLabels.Helper.isBffPersistedQueryEnabled()) {
                        BffClients.bffPersistedQueryClient.query(it)
                    } else {
                        BffClients.bffClient.query(it)
                    }
                }
                .toFlow()
                .flowOn(Dispatchers.IO)
                .buffer()
            // Every response the flow emits is mapped to trace items and passed to the updater.
            favoriteListFlow.collect(MappingCollector(TraceSalePageUpdater(fragment)))
        } catch (e: Throwable) {
            // Errors are logged only when showErrors is set; the empty view is shown either way.
            showErrors.let { if (it) e.log() }
            fragment.binding!!.emptyView.visibility = View.VISIBLE
        } finally {
            fragment.binding!!.loadingView.visibility = View.GONE
        }
    }
}
