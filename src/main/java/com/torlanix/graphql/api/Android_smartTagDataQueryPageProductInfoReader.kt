/*
 * Function object forwarding a response reader to ProductInfo.invoke; it keeps no state, so the
 * single object instance is shared by every caller.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryPageProductInfoReader :
    Function1<ResponseReader, Android_smartTagDataQuery.ProductInfo> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.ProductInfo =
      Android_smartTagDataQuery.ProductInfo.invoke(reader)
}
