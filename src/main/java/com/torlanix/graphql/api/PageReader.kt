/*
 * Wraps Page.invoke as a Function1 that turns a ResponseReader into a Page.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageReader : Function1<ResponseReader, Android_smartTagDataQuery.Page> {
    override fun invoke(reader: ResponseReader): Android_smartTagDataQuery.Page = Android_smartTagDataQuery.Page.invoke(reader)
}
