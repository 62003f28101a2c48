package com.torlanix.graphql.api

import z.t_2

/**
 * A null list writes nothing; null strings are passed through unchanged.
 */
internal object TagTextListWriter : Function2<List<String?>?, t_2.a_2, Unit?> {
    override fun invoke(list: List<String?>?, listItemWriter: t_2.a_2) {
        list?.forEach { value ->
            listItemWriter.b(value)
        }
    }
}
