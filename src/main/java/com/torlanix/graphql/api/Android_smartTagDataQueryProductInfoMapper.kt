/*
 * Mapper for ProductInfo; it makes the same delegation to ProductInfo.invoke as the page's product
 * info reader, but behind ResponseFieldMapper.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryProductInfoMapper : ResponseFieldMapper<Android_smartTagDataQuery.ProductInfo> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.ProductInfo = Android_smartTagDataQuery.ProductInfo.invoke(responseReader)
}
