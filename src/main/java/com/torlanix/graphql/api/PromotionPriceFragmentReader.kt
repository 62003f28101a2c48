/*
 * Wraps the fragment-level PromotionPrice.invoke as a Function1 that parses that fragment from a
 * ResponseReader.
 */
package com.torlanix.graphql.api

import com.torlanix.graphql.api.fragment.PromotionPrice
import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionPriceFragmentReader : Function1<ResponseReader, PromotionPrice> {
    override fun invoke(reader: ResponseReader): PromotionPrice = PromotionPrice.invoke(reader)
}
