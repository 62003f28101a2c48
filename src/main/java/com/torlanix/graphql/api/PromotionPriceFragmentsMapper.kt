/*
 * A ResponseFieldMapper that builds PromotionPrice.Fragments from a reader, with the result typed
 * Any?, so callers must cast it.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionPriceFragmentsMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = Android_smartTagDataQuery.PromotionPrice.Fragments.invoke(responseReader)
}
