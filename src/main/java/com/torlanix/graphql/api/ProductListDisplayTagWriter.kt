package com.torlanix.graphql.api

import z.t_2

/**
 * A null list writes nothing; null entries reach the writer as null.
 */
internal object ProductListDisplayTagWriter : Function2<List<Android_smartTagDataQuery.DisplayTag?>?, t_2.a_2, Unit?> {
    override fun invoke(list: List<Android_smartTagDataQuery.DisplayTag?>?, listItemWriter: t_2.a_2) {
        list?.forEach { value ->
            listItemWriter.d(value?.marshaller())
        }
    }
}
