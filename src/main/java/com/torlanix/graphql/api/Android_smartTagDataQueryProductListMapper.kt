/*
 * Mapper that yields a ProductList by delegating to ProductList.invoke, the same call the product
 * list object reader makes for list items.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryProductListMapper : ResponseFieldMapper<Android_smartTagDataQuery.ProductList> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.ProductList = Android_smartTagDataQuery.ProductList.invoke(responseReader)
}
