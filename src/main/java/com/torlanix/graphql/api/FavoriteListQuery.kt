/*
 * Builds a single-variable GraphQL query that lists a shop's favourite sale pages and maps the
 * response into a list of Favorite records. The instance supplies the variables, and the companion
 * supplies the document, its hash id and the operation name. The response mapper calls Data's
 * companion invoke, which reads each list item as a Favorite. Favorite and Data each keep a
 * RESPONSE_FIELDS array that both their reader and their marshaller index by position.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString.Companion.encodeUtf8

/**
 * The member's favourite (traced) sale pages in a shop.
 */
data class FavoriteListQuery(
    val shopId: Int
) : ShopQuery<FavoriteListQuery.Data>() {

    /**
     * valueMap and marshaller both expose shopId, the only variable, and have to stay in step. The
     * marshaller writes it directly as an Int, with no separate marshaller class.
     */
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@FavoriteListQuery.shopId)

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@FavoriteListQuery.shopId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data(it) resolves to the companion's invoke(reader) rather than the constructor, because the
     * argument is a ResponseReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Every field except __typename is nullable. price, suggestPrice and pairsPrice are all
     * Doubles.
     */
    data class Favorite(
        val __typename: String = "Favorite",
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val priceDisplayType: String?,
        val pairsPrice: Double?,
        val sellingQty: Int?
    ) {
        /**
         * Uses implicit this, so each name here is a Favorite property. The writes follow
         * RESPONSE_FIELDS indices 0 through 8.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], salePageId)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeString(RESPONSE_FIELDS[3], picUrl)
            writer.writeDouble(RESPONSE_FIELDS[4], price)
            writer.writeDouble(RESPONSE_FIELDS[5], suggestPrice)
            writer.writeString(RESPONSE_FIELDS[6], priceDisplayType)
            writer.writeDouble(RESPONSE_FIELDS[7], pairsPrice)
            writer.writeInt(RESPONSE_FIELDS[8], sellingQty)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("salePageId", "salePageId", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("picUrl", "picUrl", null, true, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, null),
                ResponseField.forString("priceDisplayType", "priceDisplayType", null, true, null),
                ResponseField.forDouble("pairsPrice", "pairsPrice", null, true, null),
                ResponseField.forInt("sellingQty", "sellingQty", null, true, null)
            )

            /**
             * Arguments are positional, so RESPONSE_FIELDS index n fills the n-th constructor
             * parameter. Swapping indices 4 and 5 would still compile but put suggestPrice into
             * price, since both are Double. A missing __typename throws through !!.
             */
            operator fun invoke(reader: ResponseReader): Favorite = Favorite(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readDouble(RESPONSE_FIELDS[4]),
                reader.readDouble(RESPONSE_FIELDS[5]),
                reader.readString(RESPONSE_FIELDS[6]),
                reader.readDouble(RESPONSE_FIELDS[7]),
                reader.readInt(RESPONSE_FIELDS[8])
            )
        }
    }

    data class Data(
        val favorite: List<Favorite?>?
    ) : Operation.Data {
        /**
         * items?. guards a null list. Each element goes through itemWriter.writeObject, and a null
         * element passes a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeList(RESPONSE_FIELDS[0], favorite) { items, itemWriter ->
                items?.forEach { itemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * The shopId argument refers to the shopId variable; the reference map is written
             * inline here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("favorite", "favorite", mapOf(
                    "shopId" to mapOf("kind" to "Variable", ResponseField.VARIABLE_NAME_KEY to "shopId")), true, null)
            )

            /**
             * Each list item is read as an object through Favorite's companion invoke. A null or
             * missing favorite field gives a null list.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readList<Favorite>(RESPONSE_FIELDS[0]) { item -> item.readObject<Favorite> { Favorite(it) } }
            )
        }
    }

    companion object {
        /**
         * trimMargin and ${'$'} build the literal document. No fragments are spread, so nothing is
         * appended before minifying.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query FavoriteList(${'$'}shopId: Int!) {
            |  favorite(shopId: ${'$'}shopId) {
            |    __typename
            |    salePageId
            |    title
            |    picUrl
            |    price
            |    suggestPrice
            |    priceDisplayType
            |    pairsPrice
            |    sellingQty
            |  }
            |}
            """.trimMargin()
        )

        /**
         * SHA-256 hex of the minified document, so any change to the query text changes the id.
         */
        val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

        /**
         * Must match the operation name FavoriteList declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FavoriteList"
        }
    }
}
