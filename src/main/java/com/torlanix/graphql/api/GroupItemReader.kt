/*
 * Wraps GroupItem.invoke as a Function1 that builds a GroupItem from a ResponseReader positioned
 * on an object.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupItemReader : Function1<ResponseReader, Android_smartTagDataQuery.GroupItem> {
    override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.GroupItem = Android_smartTagDataQuery.GroupItem.invoke(reader)
}
