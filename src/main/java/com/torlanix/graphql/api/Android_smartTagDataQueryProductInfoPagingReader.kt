/*
 * Function object that forwards a reader to Paging.invoke, matching what the Paging mapper does
 * through ResponseFieldMapper.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryProductInfoPagingReader : Function1<ResponseReader, Android_smartTagDataQuery.Paging> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.Paging = Android_smartTagDataQuery.Paging.invoke(reader)
}
