/*
 * Turns each Apollo response into the favourites list, maps its non-null entries to trace items,
 * and forwards the result downstream.
 */
package app.trace.telremex

import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.FavoriteListQuery
import kotlinx.coroutines.flow.FlowCollector
import t6.TraceItem

class MappingCollector<T>(
    private val upstream: FlowCollector<List<TraceItem>?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if a value is not a Response, and a missing data or favorite field
        // forwards null.
        val data = (value as Response<*>).data as FavoriteListQuery.Data?
        val favoriteList = data?.favorite
        upstream.emit(favoriteList?.let { TraceItem.fromFavorites(it.filterNotNull()) })
    }
}
