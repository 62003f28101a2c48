package com.torlanix.data.model.promotion.v3

/** A tag group of the promotion basket; colorCode is like "#FF5353". */
data class PromotionEngineGroup(
    val tagId: String = "",
    val title: String = "",
    val colorCode: String? = null,
)
