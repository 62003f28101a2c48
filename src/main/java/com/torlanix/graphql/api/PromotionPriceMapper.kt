package com.torlanix.graphql.api

import z.m_2
import z.p_2

class PromotionPriceMapper : m_2 {
    /**
     * Builds the query's PromotionPrice from responseReader; no state is kept here.
     */
    override fun map(responseReader: p_2): Any? = Android_smartTagDataQuery.PromotionPrice.invoke(responseReader)
}
