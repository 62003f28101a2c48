package com.torlanix.data.model.salepagev2info

import model.ItemInfo

/** A sale page as its product page shows it. */
class SalePageDetail(
    val title: String,
    val imageUrl: String,
    val overlapImageUrls: List<String>,
    val videoUrl: String,
    val items: List<ItemInfo>,
    val shipping: SalePageWrapper,
)
