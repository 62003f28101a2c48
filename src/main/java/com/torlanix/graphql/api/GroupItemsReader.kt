/*
 * Reads one list element as a GroupItem by passing GroupItemReader to readObject, so list parsing
 * reuses the single-object reader.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupItemsReader : Function1<ResponseReader.ListItemReader, Android_smartTagDataQuery.GroupItem?> {
    override fun invoke(reader: ResponseReader.ListItemReader): Android_smartTagDataQuery.GroupItem? = reader.readObject<Android_smartTagDataQuery.GroupItem>(GroupItemReader)
}
