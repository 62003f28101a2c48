package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each product's marshaller into the list; a null list writes nothing.
internal object Android_smartTagDataQueryProductInfoMarshaller : Function2<List<Android_smartTagDataQuery.ProductList?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Android_smartTagDataQuery.ProductList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null elements are not skipped: writeObject still runs with a null marshaller, keeping one
    // call per element.
    list?.forEach { value: Android_smartTagDataQuery.ProductList? ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
