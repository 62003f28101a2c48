package com.torlanix.data.model.search

data class SearchKeywordsResponse(val data: SearchKeywords? = null)

/** Hot or suggested keywords, and the part numbers matching the typed text. */
data class SearchKeywords(val keywords: List<String>? = null, val partNumbers: List<String>? = null)
