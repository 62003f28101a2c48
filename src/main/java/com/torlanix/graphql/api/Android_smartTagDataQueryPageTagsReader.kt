package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the page's tags as a Tag object.
internal object Android_smartTagDataQueryPageTagsReader :
    Function1<ResponseReader.ListItemReader, Android_smartTagDataQuery.Tag> {
  /**
   * Each element is parsed as a nested object by the single Tag reader, never as a scalar.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_smartTagDataQuery.Tag =
      reader.readObject(Android_smartTagDataQueryPageTagsTagReader)
}
