/*
 * Writes a list of PromotionPrice values into a ListItemWriter, one item per element, each through
 * its own marshaller.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProductListPromotionPriceWriter : Function2<List<Android_smartTagDataQuery.PromotionPrice?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Android_smartTagDataQuery.PromotionPrice?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, while a null element still calls writeObject, with null as
        // its marshaller.
        list?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
        }
    }
}
