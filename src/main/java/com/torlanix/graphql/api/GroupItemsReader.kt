package com.torlanix.graphql.api

import z.p_2

internal object GroupItemsReader : Function1<p_2.a_2, Android_smartTagDataQuery.GroupItem?> {
    /**
     * Each element may be null, so callers must handle null group items.
     */
    override fun invoke(reader: p_2.a_2): Android_smartTagDataQuery.GroupItem? = reader.a<Android_smartTagDataQuery.GroupItem>(GroupItemReader)
}
