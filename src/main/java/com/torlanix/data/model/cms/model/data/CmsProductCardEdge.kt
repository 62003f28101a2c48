package com.torlanix.data.model.cms.model.data

/** The width-to-height ratio of a product card image. */
data class CmsProductCardEdge(val ratio: Double)
