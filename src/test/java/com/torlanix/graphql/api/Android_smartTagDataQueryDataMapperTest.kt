package com.torlanix.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.toJson
import com.torlanix.graphql.api.type.SmartTagPageType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class Android_smartTagDataQueryDataMapperTest {

    private val query = Android_smartTagDataQuery(1, SmartTagPageType.CATEGORY, "k", true,
        includeSalePageGroup = Input.fromNullable(true))

    private fun parse(json: String) = query.parse(Buffer().writeUtf8(json)).data!!

    @Test
    fun mapsNestedResponseAndWritesItBack() {
        val data = parse("""{"data":{"shopCategory":{"__typename":"ShopCategory","id":3,"name":"Shoes"},
            "smartTag":{"__typename":"SmartTagData","page":{"__typename":"SmartTagPage",
            "tags":[{"__typename":"SmartTag","id":1,"name":"New","textList":["a",null]}],
            "productInfo":{"__typename":"ProductInfo","paging":{"__typename":"Paging","totalCount":9},
            "productList":[{"__typename":"SalePage","salePageId":5,"title":"T","price":1.5,"picUrl":null,
            "displayTags":[{"__typename":"DisplayTag","group":"g","text":"x"}],
            "promotionPrices":[{"__typename":"PromotionPrice","price":1.0,"label":"L"}],
            "salePageGroup":{"__typename":"SalePageGroup","groupCode":"c",
            "items":[null,{"__typename":"SalePageGroupItem","salePageId":6,"title":"u"}]},
            "productCardAttribute":{"__typename":"ProductCardAttribute","isSoldOut":true,"isComingSoon":false}}]}}}}}""")

        val page = data.smartTag!!.page!!
        val product = page.productInfo!!.productList!!.single()!!
        assertEquals("Shoes", data.shopCategory!!.name)
        assertEquals(listOf("a", null), page.tags!!.single()!!.textList)
        assertEquals(9, page.productInfo!!.paging!!.totalCount)
        assertEquals("x", product.displayTags!!.single()!!.fragments.displayTag.text)
        assertEquals("L", product.promotionPrices!!.single()!!.fragments.promotionPrice.label)
        assertEquals(listOf(null, Android_smartTagDataQuery.GroupItem(salePageId = 6, title = "u")), product.salePageGroup!!.items)
        assertEquals(true, product.productCardAttribute!!.isSoldOut)
        assertEquals(data, parse(data.toJson()))
    }
}
