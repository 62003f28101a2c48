/*
 * Mapper form of Paging parsing: the response reader goes unchanged to Paging.invoke, the same
 * call the product info paging reader makes.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryPagingMapper : ResponseFieldMapper<Android_smartTagDataQuery.Paging> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.Paging = Android_smartTagDataQuery.Paging.invoke(responseReader)
}
