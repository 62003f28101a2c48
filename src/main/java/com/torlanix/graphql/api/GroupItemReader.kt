package com.torlanix.graphql.api

import z.p_2

internal object GroupItemReader : Function1<p_2, Android_smartTagDataQuery.GroupItem> {
    /**
     * Single-object reader that GroupItemsReader passes in for each element.
     */
    override fun invoke(reader: p_2): Android_smartTagDataQuery.GroupItem = Android_smartTagDataQuery.GroupItem.invoke(reader)
}
