package searchitem

/** Show more/less toggle of the history; data is the current expanded state. */
class SearchMoreItem(@JvmField var expanded: Boolean = false) : SearchItem<Boolean>() {
    override val data: Boolean get() = expanded

    override fun getViewType(): Int = 3
}
