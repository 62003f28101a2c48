package com.torlanix.graphql.api

import z.m_2
import z.p_2

class ShopCategoryMapper : m_2 {
    /**
     * Builds ShopCategory from responseReader; the result is typed as Any?.
     */
    override fun map(responseReader: p_2): Any? = Android_smartTagDataQuery.ShopCategory.invoke(responseReader)
}
