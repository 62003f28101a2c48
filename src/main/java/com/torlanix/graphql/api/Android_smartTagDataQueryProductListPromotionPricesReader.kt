package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the promotion prices as a PromotionPrice object.
internal object Android_smartTagDataQueryProductListPromotionPricesReader :
    Function1<ResponseReader.ListItemReader, Android_smartTagDataQuery.PromotionPrice> {
  /**
   * Each element is parsed as a nested object by the PromotionPrice reader, never as a scalar.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Android_smartTagDataQuery.PromotionPrice =
      reader.readObject(Android_smartTagDataQueryProductListPromotionPriceReader)
}
