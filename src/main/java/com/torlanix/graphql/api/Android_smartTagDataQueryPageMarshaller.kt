package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each tag's marshaller into the list; a null list writes nothing.
internal object Android_smartTagDataQueryPageMarshaller : Function2<List<Android_smartTagDataQuery.Tag?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Android_smartTagDataQuery.Tag?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null elements are not skipped: writeObject still runs with a null marshaller, once per
    // element.
    list?.forEach { value: Android_smartTagDataQuery.Tag? ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
