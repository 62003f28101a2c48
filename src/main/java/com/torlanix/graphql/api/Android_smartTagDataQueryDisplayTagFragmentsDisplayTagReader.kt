/*
 * Wraps the DisplayTag fragment's invoke as a function object; it returns the fragment type, not
 * the query's own nested DisplayTag.
 */
package com.torlanix.graphql.api

import com.torlanix.graphql.api.fragment.DisplayTag
import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryDisplayTagFragmentsDisplayTagReader :
    Function1<ResponseReader, DisplayTag> {
  override fun invoke(reader: ResponseReader): DisplayTag = DisplayTag.invoke(reader)
}
