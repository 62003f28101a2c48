/*
 * Wraps SmartTag.invoke as a single-argument function object, so it can go wherever a
 * ResponseReader-to-SmartTag function is expected.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryDataSmartTagReader : Function1<ResponseReader, Android_smartTagDataQuery.SmartTag> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.SmartTag = Android_smartTagDataQuery.SmartTag.invoke(reader)
}
