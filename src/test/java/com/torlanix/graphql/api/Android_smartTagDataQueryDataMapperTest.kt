/*
 * Parses a hand-written nested JSON response for Android_smartTagDataQuery with Apollo. It checks
 * that fields at each level, fragment fields and nullable list items come through. Serialising the
 * result with toJson and parsing it again must give an equal object.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.toJson
import com.torlanix.graphql.api.type.SmartTagPageType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class Android_smartTagDataQueryDataMapperTest {

    /**
     * The !! makes a response without data fail here instead of in the asserts.
     */
    private fun parse(json: String) =
        Android_smartTagDataQuery(1, SmartTagPageType.CATEGORY, "k", true).parse(Buffer().writeUtf8(json)).data!!

    @Test
    fun mapsNestedResponseAndWritesItBack() {
        // Every object carries __typename, and two lists hold a null entry to check that nullable
        // items stay null after parsing.
        val data = parse("""{"data":{"shopCategory":{"__typename":"C","name":"N"},
            "smartTag":{"__typename":"S","page":{"__typename":"P","tags":[{"__typename":"T","textList":["a",null]}],
            "productInfo":{"__typename":"I","paging":{"__typename":"G","totalCount":9},"productList":[{"__typename":"L",
            "displayTags":[{"__typename":"D","text":"x"}],"promotionPrices":[{"__typename":"R","label":"y"}],
            "salePageGroup":{"__typename":"E","items":[null,{"__typename":"X","salePageId":6}]},
            "productCardAttribute":{"__typename":"A","isSoldOut":true}}]}}}}}""")

        val page = data.smartTag!!.page!!
        val product = page.productInfo!!.productList!!.single()!!
        assertEquals(listOf("N", listOf("a", null), 9, "x", "y", true, listOf(null, 6)), listOf(
            data.shopCategory!!.name, page.tags!!.single()!!.textList, page.productInfo!!.paging!!.totalCount,
            product.displayTags!!.single()!!.fragments.displayTag.text,
            product.promotionPrices!!.single()!!.fragments.promotionPrice.label,
            product.productCardAttribute!!.isSoldOut, product.salePageGroup!!.items!!.map { it?.salePageId }))
        assertEquals(data, parse(data.toJson()))
    }
}
