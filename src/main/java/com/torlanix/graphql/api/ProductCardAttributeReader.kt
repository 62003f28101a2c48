package com.torlanix.graphql.api

import z.p_2

internal object ProductCardAttributeReader : Function1<p_2, Android_smartTagDataQuery.ProductCardAttribute> {
    /**
     * Passes the ProductCardAttribute.invoke result through unchanged as non-null.
     */
    override fun invoke(reader: p_2): Android_smartTagDataQuery.ProductCardAttribute = Android_smartTagDataQuery.ProductCardAttribute.invoke(reader)
}
