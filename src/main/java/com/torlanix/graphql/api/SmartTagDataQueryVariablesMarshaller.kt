/*
 * Serializes the query's variables into an InputFieldWriter. The four required values are always
 * written first. Then paging, sort and includeSalePageGroup are written only when their wrapper
 * reports defined, so an undefined input leaves its key absent.
 */
package com.torlanix.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SmartTagDataQueryVariablesMarshaller(val query: Android_smartTagDataQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", query.shopId)
        // pageType goes on the wire as its rawValue string, not as the object itself.
        writer.writeString("pageType", query.pageType.rawValue)
        writer.writeString("primaryKey", query.primaryKey)
        writer.writeBoolean("isLoadProductInfo", query.isLoadProductInfo)
        // Optional variables are written only when defined is true; otherwise the key is omitted.
        if (query.paging.defined) {
            // A paging that is defined but holds null still writes the key, passing null in place
            // of a marshaller.
            writer.writeObject("paging", query.paging.value?.marshaller())
        }
        if (query.sort.defined) {
            writer.writeString("sort", query.sort.value)
        }
        if (query.includeSalePageGroup.defined) {
            writer.writeBoolean("includeSalePageGroup", query.includeSalePageGroup.value)
        }
    }
}
