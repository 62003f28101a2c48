package period

/** A choice of a period dropdown (e.g. a delivery period); selected marks the current one. */
data class PeriodItem(
    val text: String,
    val value: String = text,
    val selected: Boolean = false,
)
