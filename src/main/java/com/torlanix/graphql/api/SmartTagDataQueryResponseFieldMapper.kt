/*
 * A ResponseFieldMapper that builds the query's root Data from a reader, with the result typed
 * Any?, so callers cast it.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SmartTagDataQueryResponseFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = Android_smartTagDataQuery.Data.invoke(responseReader)
}
