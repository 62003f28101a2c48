package com.torlanix.graphql.api

import java.io.IOException
import z.f_2
import z.g_2

class SmartTagDataQueryVariablesMarshaller(val query: Android_smartTagDataQuery) : f_2 {
    @Throws(IOException::class)
    override fun marshal(writer: g_2) {
        writer.e("shopId", query.shopId)
        // Writes the enum's rawValue, not its Kotlin name.
        writer.writeString("pageType", query.pageType.rawValue)
        writer.writeString("primaryKey", query.primaryKey)
        writer.d("isLoadProductInfo", query.isLoadProductInfo)
        // Optional variables are written only when b is true; otherwise the key is omitted.
        if (query.paging.b) {
            writer.a("paging", query.paging.a?.marshaller())
        }
        if (query.sort.b) {
            writer.writeString("sort", query.sort.a)
        }
        if (query.includeSalePageGroup.b) {
            writer.d("includeSalePageGroup", query.includeSalePageGroup.a)
        }
    }
}
