/*
 * Builds one ProductList from an object reader via ProductList.invoke; the product list items
 * reader applies it through readObject.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryProductInfoProductListReader :
    Function1<ResponseReader, Android_smartTagDataQuery.ProductList> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.ProductList =
      Android_smartTagDataQuery.ProductList.invoke(reader)
}
