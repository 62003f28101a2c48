package com.torlanix.trace

import app.productcard.ProductCardEntity
import t6.TraceItem

/**
 * Card state of the trace list: the traced items, the member's login state and each sale page's
 * card, keyed by salePageId.
 */
class TraceProductCardManager {

    var traceList: List<TraceItem> = emptyList()
        private set

    var isLoggedIn: Boolean = false

    val productCardMap: MutableMap<Int, ProductCardEntity> = mutableMapOf()

    fun updateTraceList(items: List<TraceItem>) {
        traceList = items.toList()
    }

    fun isTraced(salePageId: Int): Boolean = traceList.any { it.salePageId == salePageId }
}
