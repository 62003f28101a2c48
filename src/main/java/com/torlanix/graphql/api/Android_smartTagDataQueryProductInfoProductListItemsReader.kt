package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the product list as a ProductList object.
internal object Android_smartTagDataQueryProductInfoProductListItemsReader :
    Function1<ResponseReader.ListItemReader, Android_smartTagDataQuery.ProductList> {
  /**
   * Each element is parsed as a nested object by the ProductList reader, never as a scalar.
   */
  override fun invoke(reader: ResponseReader.ListItemReader):
      Android_smartTagDataQuery.ProductList =
      reader.readObject(Android_smartTagDataQueryProductInfoProductListReader)
}
