package com.torlanix.data.model.salepagegroup

/** The group (e.g. colour variants) a sale page belongs to. */
data class SalePageGroup(
    val groupCode: String = "",
    val salePageIds: List<Int> = emptyList(),
)
