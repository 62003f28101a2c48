package com.torlanix.graphql.api

import z.m_2
import z.p_2

class PromotionPriceFragmentsMapper : m_2 {
    /**
     * Reads the Fragments holder of PromotionPrice, not the PromotionPrice itself.
     */
    override fun map(responseReader: p_2): Any? = Android_smartTagDataQuery.PromotionPrice.Fragments.invoke(responseReader)
}
