/*
 * Exposes ShopCategory parsing as a plain function value: the reader is forwarded unchanged to
 * ShopCategory.invoke, whose result is returned as is.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryDataShopCategoryReader : Function1<ResponseReader, Android_smartTagDataQuery.ShopCategory> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.ShopCategory = Android_smartTagDataQuery.ShopCategory.invoke(reader)
}
