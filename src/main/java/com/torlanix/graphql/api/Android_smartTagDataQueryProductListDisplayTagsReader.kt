/*
 * Reads one query DisplayTag via DisplayTag.invoke; the display tags items reader hands this
 * object to readObject to parse a list element.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryProductListDisplayTagsReader :
    Function1<ResponseReader, Android_smartTagDataQuery.DisplayTag> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.DisplayTag = Android_smartTagDataQuery.DisplayTag.invoke(reader)
}
