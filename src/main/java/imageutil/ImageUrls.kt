package imageutil

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/** Protocol-relative ("//host/...") image URLs get "https:"; others are kept. */
fun String.formatUrl(): String = if (startsWith("//")) "https:$this" else this

/** "width:height" (or a plain number) as a ratio; anything unreadable gives 1:1. */
fun String?.parseImageRatio(): CmsProductCardEdge {
    val parts = this?.split(':').orEmpty()
    val ratio = when (parts.size) {
        1 -> parts[0].trim().toDoubleOrNull()
        2 -> {
            val width = parts[0].trim().toDoubleOrNull()
            val height = parts[1].trim().toDoubleOrNull()
            if (width != null && height != null && height != 0.0) width / height else null
        }
        else -> null
    }
    return CmsProductCardEdge(ratio?.takeIf { it > 0 } ?: 1.0)
}
