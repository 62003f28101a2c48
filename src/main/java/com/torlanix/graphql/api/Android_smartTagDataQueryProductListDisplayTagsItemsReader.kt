package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the display tags as a DisplayTag object.
internal object Android_smartTagDataQueryProductListDisplayTagsItemsReader :
    Function1<ResponseReader.ListItemReader, Android_smartTagDataQuery.DisplayTag> {
  /**
   * Each element is parsed as a nested object by the DisplayTags reader, never as a scalar.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_smartTagDataQuery.DisplayTag =
      reader.readObject(Android_smartTagDataQueryProductListDisplayTagsReader)
}
