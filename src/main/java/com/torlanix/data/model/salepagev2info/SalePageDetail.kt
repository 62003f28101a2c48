/*
 * Sale page details: title, images, an optional video, items, and payment and shipping choices.
 */
package com.torlanix.data.model.salepagev2info

import model.ItemInfo

class SalePageDetail(
    val title: String = "",
    val imageUrl: String = "",
    val overlapImageUrls: List<String> = emptyList(),
    val videoUrl: String? = null,
    val items: List<ItemInfo> = emptyList(),
    val shipping: SalePageWrapper = SalePageWrapper(),
)
