/*
 * Mapper for GroupItem with no reading logic of its own; the same reader is handed to
 * GroupItem.invoke and that call's result is returned.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Android_smartTagDataQueryGroupItemMapper : ResponseFieldMapper<Android_smartTagDataQuery.GroupItem> {
  override fun map(responseReader: ResponseReader): Android_smartTagDataQuery.GroupItem = Android_smartTagDataQuery.GroupItem.invoke(responseReader)
}
