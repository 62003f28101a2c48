package navmodel

/** Analytics event fields sent when an entry is tapped. */
data class NavLabel(
    val category: String,
    val action: String?,
    val label: String,
    val value: String?,
)
