/*
 * Function object that forwards a response reader to SalePageGroup.invoke and returns its result;
 * it holds no state of its own.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryProductListSalePageGroupReader :
    Function1<ResponseReader, Android_smartTagDataQuery.SalePageGroup> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.SalePageGroup = Android_smartTagDataQuery.SalePageGroup.invoke(reader)
}
