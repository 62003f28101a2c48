/*
 * Wraps ProductCardAttribute.invoke as a Function1, so nested readers can build a
 * ProductCardAttribute from a ResponseReader.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductCardAttributeReader : Function1<ResponseReader, Android_smartTagDataQuery.ProductCardAttribute> {
    override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.ProductCardAttribute = Android_smartTagDataQuery.ProductCardAttribute.invoke(reader)
}
