package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Window of the product list: [count] items starting at [offset].
 */
data class PagingInput(
    val offset: Int,
    val count: Int
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeInt("offset", offset)
        writer.writeInt("count", count)
    }
}
