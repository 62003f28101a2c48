/*
 * Bridges the ResponseFieldMapper interface to Page.invoke, returning whatever Page that call
 * builds from the given response reader.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryPageMapper : ResponseFieldMapper<Android_smartTagDataQuery.Page> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.Page = Android_smartTagDataQuery.Page.invoke(responseReader)
}
