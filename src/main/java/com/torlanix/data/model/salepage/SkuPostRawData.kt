package com.torlanix.data.model.salepage

/**
 * Request body of the selling quantity query: comma-separated sku ids, e.g. "1,2,3".
 */
data class SkuPostRawData(val skuIds: String)
