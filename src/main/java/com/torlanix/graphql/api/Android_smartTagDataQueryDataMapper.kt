/*
 * Adapts the query's Data parsing to Apollo's ResponseFieldMapper interface by passing the
 * response reader straight to Data.invoke and returning its result.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryDataMapper : ResponseFieldMapper<Android_smartTagDataQuery.Data> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.Data = Android_smartTagDataQuery.Data.invoke(responseReader)
}
