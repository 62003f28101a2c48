package com.torlanix.graphql.api

import com.torlanix.graphql.api.fragment.PromotionPrice
import z.p_2

internal object PromotionPriceFragmentReader : Function1<p_2, PromotionPrice> {
    /**
     * Builds the fragment PromotionPrice, not Android_smartTagDataQuery.PromotionPrice.
     */
    override fun invoke(reader: p_2): PromotionPrice = PromotionPrice.invoke(reader)
}
