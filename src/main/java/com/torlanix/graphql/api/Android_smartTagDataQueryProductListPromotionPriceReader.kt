/*
 * Reads one PromotionPrice via PromotionPrice.invoke; the promotion prices items reader passes
 * this object to readObject to parse a list element.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Android_smartTagDataQueryProductListPromotionPriceReader :
    Function1<ResponseReader, Android_smartTagDataQuery.PromotionPrice> {
  override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.PromotionPrice = Android_smartTagDataQuery.PromotionPrice.invoke(reader)
}
