/*
 * Maps the DisplayTag fragment of a GraphQL response. RESPONSE_FIELDS fixes the order and
 * nullability of its three fields. invoke(reader) builds an instance from a response, and
 * marshaller() writes the fields back in the same order. FRAGMENT_DEFINITION is the GraphQL text
 * that selects those fields.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Label shown on a product card (e.g. "new", "free shipping").
 */
data class DisplayTag(
    val __typename: String = "DisplayTag",
    val group: String?,
    val text: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@DisplayTag.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@DisplayTag.group)
        writer.writeString(RESPONSE_FIELDS[2], this@DisplayTag.text)
    }

    companion object {
        /**
         * Entries are read by index, so __typename, group and text must stay at 0, 1 and 2; only
         * __typename is declared non-null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("group", "group", null, true, null),
            ResponseField.forString("text", "text", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
            |fragment DisplayTag on DisplayTag {
            |  __typename
            |  group
            |  text
            |}
            """.trimMargin()

        operator fun invoke(reader: ResponseReader): DisplayTag {
            // The !! throws if the response has no __typename, which matches the non-null field
            // declaration.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val group = reader.readString(RESPONSE_FIELDS[1])
            val text = reader.readString(RESPONSE_FIELDS[2])
            return DisplayTag(__typename, group, text)
        }
    }
}
