/*
 * A ResponseFieldMapper that builds a Tag from a reader, with the result typed Any? and needing a
 * cast.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TagMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = Android_smartTagDataQuery.Tag.invoke(responseReader)
}
