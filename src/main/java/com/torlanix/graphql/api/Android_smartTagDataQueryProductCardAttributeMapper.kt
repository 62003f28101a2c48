/*
 * Turns a response reader into a ProductCardAttribute through the ResponseFieldMapper interface;
 * all parsing is left to ProductCardAttribute.invoke, which receives the reader as given.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryProductCardAttributeMapper : ResponseFieldMapper<Android_smartTagDataQuery.ProductCardAttribute> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.ProductCardAttribute = Android_smartTagDataQuery.ProductCardAttribute.invoke(responseReader)
}
