/*
 * Builds one GraphQL query that fetches a shop category and the smart-tag page for a shop, page
 * type and primary key, and maps the JSON response into nested immutable data classes. The query
 * instance supplies its variables through an anonymous Operation.Variables, takes its minified
 * document, hash id and name from the companion, and returns a response mapper typed to produce
 * Data. Each nested class pairs a RESPONSE_FIELDS array with an invoke(reader) that reads those
 * fields into a new instance, and with a marshaller() that writes them back in the same layout.
 * Two boolean variables gate optional branches: isLoadProductInfo decides whether productInfo is
 * requested at all, and includeSalePageGroup decides whether each product carries its sale page
 * group. Display tags and promotion prices are parsed through shared fragments whose definitions
 * are appended to the document.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SmartTagPageType
import okio.ByteString.Companion.encodeUtf8

/**
 * Smart tags of one page of a shop (category, sale page, search), with the tagged products when
 * [isLoadProductInfo] is set.
 */
data class Android_smartTagDataQuery(
    val shopId: Int,
    val pageType: SmartTagPageType,
    val primaryKey: String,
    val isLoadProductInfo: Boolean,
    val paging: Input<PagingInput> = Input.absent(),
    val sort: Input<String> = Input.absent(),
    val includeSalePageGroup: Input<Boolean> = Input.absent()
) : ShopQuery<Android_smartTagDataQuery.Data>() {

    /**
     * Built once per query instance and handed out by variables(). Its methods read the outer
     * properties each time they run, and because those are vals every call yields the same
     * content.
     */
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Required variables are always put first, in a LinkedHashMap so keys keep insertion
        // order; optional ones are added only when their Input is defined. Example: shopId 12,
        // isLoadProductInfo true, paging absent, sort defined as "new", includeSalePageGroup
        // absent gives five keys in order shopId, pageType, primaryKey, isLoadProductInfo, sort.
        // The omitted includeSalePageGroup then takes the document's declared default of false.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["shopId"] = this@Android_smartTagDataQuery.shopId
            this["pageType"] = this@Android_smartTagDataQuery.pageType
            this["primaryKey"] = this@Android_smartTagDataQuery.primaryKey
            this["isLoadProductInfo"] = this@Android_smartTagDataQuery.isLoadProductInfo
            // Only defined is checked, not the value, so a defined Input holding null still adds
            // the key with a null value rather than leaving the variable out.
            if (this@Android_smartTagDataQuery.paging.defined) {
                this["paging"] = this@Android_smartTagDataQuery.paging.value
            }
            if (this@Android_smartTagDataQuery.sort.defined) {
                this["sort"] = this@Android_smartTagDataQuery.sort.value
            }
            if (this@Android_smartTagDataQuery.includeSalePageGroup.defined) {
                this["includeSalePageGroup"] = this@Android_smartTagDataQuery.includeSalePageGroup.value
            }
        }

        // Serialization of the variables goes to SmartTagDataQueryVariablesMarshaller, which
        // receives the whole query. A new variable has to be added both here and in valueMap
        // above.
        override fun marshaller(): InputFieldMarshaller =
            SmartTagDataQueryVariablesMarshaller(this@Android_smartTagDataQuery)
    }

    /**
     * Same constant for every instance whatever the variable values, because the id is derived
     * only from the document text.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object created with the instance rather than building a new one
     * per call.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new mapper object is created on each call; its ResponseFieldMapper<Data> type ties the
     * result to Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Android_smartTagDataQueryDataMapper()

    /**
     * Root field read beside smartTag. Both are nullable and read separately, so a missing
     * category leaves shopCategory null while smartTag is still parsed.
     */
    data class ShopCategory(
        val __typename: String = "ShopCategory",
        val id: Int?,
        val name: String?
    ) {
        // Writes fields by array index, the same positions invoke reads. RESPONSE_FIELDS, invoke
        // and marshaller therefore have to change together when a field is added or removed.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ShopCategory.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@ShopCategory.id)
            writer.writeString(RESPONSE_FIELDS[2], this@ShopCategory.name)
        }

        companion object {
            /**
             * Only __typename is declared non-optional (the false argument); id and name are
             * optional and may arrive as null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ShopCategory {
                // __typename is required, so a response object without it throws a
                // NullPointerException here through !!.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val name = reader.readString(RESPONSE_FIELDS[2])
                return ShopCategory(__typename, id, name)
            }
        }
    }

    /**
     * One smart tag of the page with an id, a name and a list of text entries, all nullable.
     */
    data class Tag(
        val __typename: String = "SmartTag",
        val id: Int?,
        val name: String?,
        val textList: List<String?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Tag.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@Tag.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Tag.name)
            writer.writeList(RESPONSE_FIELDS[3], this@Tag.textList, TagTextListWriter)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forList("textList", "textList", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Tag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val name = reader.readString(RESPONSE_FIELDS[2])
                // The !! turns a null result from TextListItemReader into a NullPointerException,
                // so a parsed textList never holds null elements even though its type allows them.
                // A null textList field still gives a null list.
                val textList = reader.readList<String>(RESPONSE_FIELDS[3]) { TextListItemReader(it)!! }
                return Tag(__typename, id, name, textList)
            }
        }
    }

    /**
     * Carries only totalCount, the single paging field the document requests for productInfo.
     */
    data class Paging(
        val __typename: String = "Paging",
        val totalCount: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Paging.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@Paging.totalCount)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Paging {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val totalCount = reader.readInt(RESPONSE_FIELDS[1])
                return Paging(__typename, totalCount)
            }
        }
    }

    /**
     * Wrapper for one displayTags item. Apart from __typename it has no fields of its own; its
     * data lives in the shared DisplayTag fragment.
     */
    data class DisplayTag(
        val __typename: String = "DisplayTag",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment write its fields into the same writer, so they
         * sit flat beside __typename as they do in the response.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DisplayTag.__typename)
            this@DisplayTag.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val displayTag: com.torlanix.graphql.api.fragment.DisplayTag
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.displayTag.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment is read from the same reader as the enclosing object. The !!
                    // makes a null fragment result throw instead of yielding a wrapper with no
                    // data.
                    val displayTag = reader.readFragment(RESPONSE_FIELDS[0], Android_smartTagDataQueryDisplayTagFragmentsDisplayTagReader)!!
                    return Fragments(displayTag)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.invoke receives this same reader, so one JSON object supplies both
             * __typename and the fragment's fields.
             */
            operator fun invoke(reader: ResponseReader): DisplayTag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return DisplayTag(__typename, fragments)
            }
        }
    }

    /**
     * Same shape and read/write path as DisplayTag, but wraps the PromotionPrice fragment for each
     * promotionPrices item.
     */
    data class PromotionPrice(
        val __typename: String = "PromotionPrice",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@PromotionPrice.__typename)
            this@PromotionPrice.fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val promotionPrice: com.torlanix.graphql.api.fragment.PromotionPrice
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this@Fragments.promotionPrice.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    val promotionPrice = reader.readFragment(RESPONSE_FIELDS[0], PromotionPriceFragmentReader)!!
                    return Fragments(promotionPrice)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PromotionPrice {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return PromotionPrice(__typename, fragments)
            }
        }
    }

    /**
     * One entry of a sale page group, identified by salePageId and carrying a title; both may be
     * null.
     */
    data class GroupItem(
        val __typename: String = "SalePageGroupItem",
        val salePageId: Int?,
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@GroupItem.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@GroupItem.salePageId)
            writer.writeString(RESPONSE_FIELDS[2], this@GroupItem.title)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("salePageId", "salePageId", null, true, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GroupItem {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val salePageId = reader.readInt(RESPONSE_FIELDS[1])
                val title = reader.readString(RESPONSE_FIELDS[2])
                return GroupItem(__typename, salePageId, title)
            }
        }
    }

    /**
     * Present only when includeSalePageGroup is true. groupCode and items are both nullable.
     */
    data class SalePageGroup(
        val __typename: String = "SalePageGroup",
        val groupCode: String?,
        val items: List<GroupItem?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@SalePageGroup.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@SalePageGroup.groupCode)
            writer.writeList(RESPONSE_FIELDS[2], this@SalePageGroup.items, SalePageGroupItemsWriter)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("groupCode", "groupCode", null, true, null),
                ResponseField.forList("items", "items", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SalePageGroup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val groupCode = reader.readString(RESPONSE_FIELDS[1])
                // Same !! rule as in Tag: a null result from GroupItemsReader throws, so a parsed
                // items list holds no null elements.
                val items = reader.readList<GroupItem>(RESPONSE_FIELDS[2]) { GroupItemsReader(it)!! }
                return SalePageGroup(__typename, groupCode, items)
            }
        }
    }

    /**
     * Two nullable flags per product. null means the server sent no value, which a caller has to
     * tell apart from false.
     */
    data class ProductCardAttribute(
        val __typename: String = "ProductCardAttribute",
        val isSoldOut: Boolean?,
        val isComingSoon: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ProductCardAttribute.__typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], this@ProductCardAttribute.isSoldOut)
            writer.writeBoolean(RESPONSE_FIELDS[2], this@ProductCardAttribute.isComingSoon)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isSoldOut", "isSoldOut", null, true, null),
                ResponseField.forBoolean("isComingSoon", "isComingSoon", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ProductCardAttribute {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val isSoldOut = reader.readBoolean(RESPONSE_FIELDS[1])
                val isComingSoon = reader.readBoolean(RESPONSE_FIELDS[2])
                return ProductCardAttribute(__typename, isSoldOut, isComingSoon)
            }
        }
    }

    /**
     * One sale page card in productList. Its nested lists and objects are each parsed by a
     * separate reader object named after the field.
     */
    data class ProductList(
        val __typename: String = "SalePage",
        val salePageId: Int?,
        val title: String?,
        val price: Double?,
        val picUrl: String?,
        val displayTags: List<DisplayTag?>?,
        val promotionPrices: List<PromotionPrice?>?,
        val salePageGroup: SalePageGroup?,
        val productCardAttribute: ProductCardAttribute?
    ) {
        /**
         * Nine writes mirror the nine RESPONSE_FIELDS entries. Through the ?. calls, a missing
         * salePageGroup or productCardAttribute is written as a null object rather than skipped.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ProductList.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@ProductList.salePageId)
            writer.writeString(RESPONSE_FIELDS[2], this@ProductList.title)
            writer.writeDouble(RESPONSE_FIELDS[3], this@ProductList.price)
            writer.writeString(RESPONSE_FIELDS[4], this@ProductList.picUrl)
            writer.writeList(RESPONSE_FIELDS[5], this@ProductList.displayTags, ProductListDisplayTagWriter)
            writer.writeList(RESPONSE_FIELDS[6], this@ProductList.promotionPrices, ProductListPromotionPriceWriter)
            writer.writeObject(RESPONSE_FIELDS[7], this@ProductList.salePageGroup?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[8], this@ProductList.productCardAttribute?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("salePageId", "salePageId", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forDouble("price", "price", null, true, null),
                ResponseField.forString("picUrl", "picUrl", null, true, null),
                ResponseField.forList("displayTags", "displayTags", null, true, null),
                ResponseField.forList("promotionPrices", "promotionPrices", null, true, null),
                ResponseField.forObject("salePageGroup", "salePageGroup", null, true,
                    listOf(ResponseField.Condition.booleanCondition("includeSalePageGroup", false))),
                ResponseField.forObject("productCardAttribute", "productCardAttribute", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ProductList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val salePageId = reader.readInt(RESPONSE_FIELDS[1])
                val title = reader.readString(RESPONSE_FIELDS[2])
                val price = reader.readDouble(RESPONSE_FIELDS[3])
                val picUrl = reader.readString(RESPONSE_FIELDS[4])
                val displayTags = reader.readList(RESPONSE_FIELDS[5], Android_smartTagDataQueryProductListDisplayTagsItemsReader)
                val promotionPrices = reader.readList(RESPONSE_FIELDS[6], Android_smartTagDataQueryProductListPromotionPricesReader)
                // salePageGroup comes back null whenever includeSalePageGroup is false or omitted,
                // since the server then leaves the field out of the response.
                val salePageGroup = reader.readObject(RESPONSE_FIELDS[7], Android_smartTagDataQueryProductListSalePageGroupReader)
                val productCardAttribute = reader.readObject(RESPONSE_FIELDS[8], ProductCardAttributeReader)
                return ProductList(__typename, salePageId, title, price, picUrl, displayTags, promotionPrices,
                    salePageGroup, productCardAttribute)
            }
        }
    }

    /**
     * Requested only when isLoadProductInfo is true. Holds the paging total and the product cards
     * for the arguments given by the paging and sort variables.
     */
    data class ProductInfo(
        val __typename: String = "ProductInfo",
        val paging: Paging?,
        val productList: List<ProductList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ProductInfo.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@ProductInfo.paging?.marshaller())
            writer.writeList(RESPONSE_FIELDS[2], this@ProductInfo.productList, Android_smartTagDataQueryProductInfoMarshaller)
        }

        companion object {
            /**
             * paging and productList are both optional. A missing productList parses as null,
             * while an empty JSON array parses as an empty list.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("paging", "paging", null, true, null),
                ResponseField.forList("productList", "productList", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ProductInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val paging = reader.readObject(RESPONSE_FIELDS[1], Android_smartTagDataQueryProductInfoPagingReader)
                val productList = reader.readList(RESPONSE_FIELDS[2], Android_smartTagDataQueryProductInfoProductListItemsReader)
                return ProductInfo(__typename, paging, productList)
            }
        }
    }

    /**
     * tags are always requested for the page; whether productInfo is present depends on the
     * variables.
     */
    data class Page(
        val __typename: String = "SmartTagPage",
        val tags: List<Tag?>?,
        val productInfo: ProductInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Page.__typename)
            writer.writeList(RESPONSE_FIELDS[1], this@Page.tags, Android_smartTagDataQueryPageMarshaller)
            writer.writeObject(RESPONSE_FIELDS[2], this@Page.productInfo?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("tags", "tags", null, true, null),
                ResponseField.forObject("productInfo", "productInfo", mapOf(
                    "paging" to variable("paging"),
                    "sort" to variable("sort")), true,
                    listOf(ResponseField.Condition.booleanCondition("isLoadProductInfo", false)))
            )

            operator fun invoke(reader: ResponseReader): Page {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tags = reader.readList(RESPONSE_FIELDS[1], Android_smartTagDataQueryPageTagsReader)
                val productInfo = reader.readObject(RESPONSE_FIELDS[2], Android_smartTagDataQueryPageProductInfoReader)
                return Page(__typename, tags, productInfo)
            }
        }
    }

    /**
     * Root smartTag result. A null page also means no tags and no productInfo.
     */
    data class SmartTag(
        val __typename: String = "SmartTagData",
        val page: Page?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@SmartTag.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@SmartTag.page?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("page", "page", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SmartTag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val page = reader.readObject(RESPONSE_FIELDS[1], PageReader)
                return SmartTag(__typename, page)
            }
        }
    }

    /**
     * Data from the response after executing this GraphQL operation
     */
    data class Data(
        val shopCategory: ShopCategory?,
        val smartTag: SmartTag?
    ) : Operation.Data {
        /**
         * Serializes both root objects back into the response layout, writing null for whichever
         * one is missing.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.shopCategory?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], this@Data.smartTag?.marshaller())
        }

        companion object {
            /**
             * The argument maps mirror the document: shopCategory takes shopId and primaryKey
             * only, while smartTag adds pageType. Apollo resolves these variable references
             * against valueMap when it builds a field's cache key. Two queries that differ only in
             * pageType therefore share the shopCategory key but not the smartTag key.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("shopCategory", "shopCategory", mapOf(
                    "shopId" to variable("shopId"),
                    "primaryKey" to variable("primaryKey")), true, null),
                ResponseField.forObject("smartTag", "smartTag", mapOf(
                    "shopId" to variable("shopId"),
                    "pageType" to variable("pageType"),
                    "primaryKey" to variable("primaryKey")), true, null)
            )

            /**
             * Reads both roots independently; either one may be null without failing the other.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val shopCategory = reader.readObject(RESPONSE_FIELDS[0], Android_smartTagDataQueryDataShopCategoryReader)
                val smartTag = reader.readObject(RESPONSE_FIELDS[1], Android_smartTagDataQueryDataSmartTagReader)
                return Data(shopCategory, smartTag)
            }
        }
    }

    companion object {
        /**
         * trimMargin strips everything up to each '|', and ${'$'} emits a literal dollar sign
         * where a bare $shopId would be a Kotlin string template. Both FRAGMENT_DEFINITION strings
         * are appended after the operation because GraphQL requires every spread fragment
         * (...DisplayTag, ...PromotionPrice) to be defined in the same document. Minifying
         * collapses whitespace, so the id hashed from this text changes with any edit to the query
         * or to either fragment definition.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query Android_smartTagData(${'$'}shopId: Int!, ${'$'}pageType: SmartTagPageType!, ${'$'}primaryKey: String!, ${'$'}isLoadProductInfo: Boolean!, ${'$'}paging: PagingInput, ${'$'}sort: String, ${'$'}includeSalePageGroup: Boolean = false) {
            |  shopCategory(shopId: ${'$'}shopId, primaryKey: ${'$'}primaryKey) {
            |    __typename
            |    id
            |    name
            |  }
            |  smartTag(shopId: ${'$'}shopId, pageType: ${'$'}pageType, primaryKey: ${'$'}primaryKey) {
            |    __typename
            |    page {
            |      __typename
            |      tags {
            |        __typename
            |        id
            |        name
            |        textList
            |      }
            |      productInfo(paging: ${'$'}paging, sort: ${'$'}sort) @include(if: ${'$'}isLoadProductInfo) {
            |        __typename
            |        paging {
            |          __typename
            |          totalCount
            |        }
            |        productList {
            |          __typename
            |          salePageId
            |          title
            |          price
            |          picUrl
            |          displayTags {
            |            __typename
            |            ...DisplayTag
            |          }
            |          promotionPrices {
            |            __typename
            |            ...PromotionPrice
            |          }
            |          salePageGroup @include(if: ${'$'}includeSalePageGroup) {
            |            __typename
            |            groupCode
            |            items {
            |              __typename
            |              salePageId
            |              title
            |            }
            |          }
            |          productCardAttribute {
            |            __typename
            |            isSoldOut
            |            isComingSoon
            |          }
            |        }
            |      }
            |    }
            |  }
            |}
            |${com.torlanix.graphql.api.fragment.DisplayTag.FRAGMENT_DEFINITION}
            |${com.torlanix.graphql.api.fragment.PromotionPrice.FRAGMENT_DEFINITION}
            """.trimMargin()
        )

        /**
         * Persisted-query id: the SHA-256 of the minified document, as Apollo's codegen computes it.
         */
        val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

        /**
         * Must match the operation name declared in QUERY_DOCUMENT, Android_smartTagData.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Android_smartTagData"
        }

        /**
         * Builds the map Apollo reads for an argument taken from a variable. For example,
         * variable("sort") gives kind Variable with sort stored under VARIABLE_NAME_KEY.
         */
        private fun variable(name: String): Map<String, String> =
            mapOf("kind" to "Variable", ResponseField.VARIABLE_NAME_KEY to name)
    }
}
