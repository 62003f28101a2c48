/*
 * Reads one Tag from an object reader; the page's tags list item reader passes this object to
 * readObject.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryPageTagsTagReader : Function1<ResponseReader, Android_smartTagDataQuery.Tag> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.Tag = Android_smartTagDataQuery.Tag.invoke(reader)
}
