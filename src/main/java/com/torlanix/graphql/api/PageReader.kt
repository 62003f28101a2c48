package com.torlanix.graphql.api

import z.p_2

/**
 * Always returns a non-null Page; nullability is not handled here.
 */
internal object PageReader : Function1<p_2, Android_smartTagDataQuery.Page> {
    override fun invoke(reader: p_2): Android_smartTagDataQuery.Page = Android_smartTagDataQuery.Page.invoke(reader)
}
