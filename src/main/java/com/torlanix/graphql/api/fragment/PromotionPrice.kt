/*
 * Maps the PromotionPrice fragment of a GraphQL response. RESPONSE_FIELDS fixes the field order
 * and types, with price as a double. invoke(reader) builds an instance, and marshaller() writes
 * the same fields back in the same order. FRAGMENT_DEFINITION is the GraphQL text that selects
 * them.
 */
package com.torlanix.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Price a product sells for under a promotion, with the promotion's label.
 */
data class PromotionPrice(
    val __typename: String = "PromotionPrice",
    val price: Double?,
    val label: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PromotionPrice.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@PromotionPrice.price)
        writer.writeString(RESPONSE_FIELDS[2], this@PromotionPrice.label)
    }

    companion object {
        /**
         * Read and written by index: 0 is __typename (non-null), 1 is price (nullable double) and
         * 2 is label (nullable string).
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("price", "price", null, true, null),
            ResponseField.forString("label", "label", null, true, null)
        )

        val FRAGMENT_DEFINITION: String = """
            |fragment PromotionPrice on PromotionPrice {
            |  __typename
            |  price
            |  label
            |}
            """.trimMargin()

        operator fun invoke(reader: ResponseReader): PromotionPrice {
            // The !! throws when __typename is missing. Price and label stay null when the
            // response leaves them out.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val price = reader.readDouble(RESPONSE_FIELDS[1])
            val label = reader.readString(RESPONSE_FIELDS[2])
            return PromotionPrice(__typename, price, label)
        }
    }
}
