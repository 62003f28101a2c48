/*
 * Writes a list of strings into a ListItemWriter in order. A null list writes nothing, and null
 * entries are passed through to writeString.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TagTextListWriter : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value ->
            listItemWriter.writeString(value)
        }
    }
}
