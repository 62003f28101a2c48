package com.torlanix.graphql.api

import apollo.ResponseFieldMapper
import apollo.ResponseReader

/**
 * Holds no parsing logic; all DisplayTag fields come from DisplayTag.invoke.
 */
class Android_smartTagDataQueryDisplayTagMapper : ResponseFieldMapper<Android_smartTagDataQuery.DisplayTag> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.DisplayTag = Android_smartTagDataQuery.DisplayTag.invoke(responseReader)
}
