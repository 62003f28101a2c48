/*
 * Lets Apollo's ResponseFieldMapper produce the DisplayTag.Fragments holder by handing the whole
 * response reader to Fragments.invoke, without reading any field itself.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryDisplayTagFragmentsMapper : ResponseFieldMapper<Android_smartTagDataQuery.DisplayTag.Fragments> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.DisplayTag.Fragments = Android_smartTagDataQuery.DisplayTag.Fragments.invoke(responseReader)
}
