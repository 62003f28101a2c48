package com.torlanix.graphql.api

import z.p_2

/**
 * Items are nullable strings, matching the List<String?> TagTextListWriter writes.
 */
internal object TextListItemReader : Function1<p_2.a_2, String?> {
    override fun invoke(reader: p_2.a_2): String? = reader.readString()
}
