/*
 * Maps a response reader to the query's DisplayTag by delegating to DisplayTag.invoke; the mapper
 * has no fields, so one instance can be reused for repeated mappings.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryDisplayTagMapper : ResponseFieldMapper<Android_smartTagDataQuery.DisplayTag> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.DisplayTag = Android_smartTagDataQuery.DisplayTag.invoke(responseReader)
}
