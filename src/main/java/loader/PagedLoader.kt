package loader

/**
 * Fetches page after page until a page comes back shorter than pageSize.
 */
class PagedLoader(private val pageSize: Int) {

    suspend fun <T> fetchAll(fetch: suspend (startIndex: Int, count: Int) -> List<T>): List<T> {
        val all = mutableListOf<T>()
        var startIndex = 0
        for (pageIndex in 0 until MAX_PAGES) {
            val page = fetch(startIndex, pageSize)
            all.addAll(page)
            if (page.size < pageSize) break
            startIndex += pageSize
        }
        return all
    }

    private companion object {
        const val MAX_PAGES = 100
    }
}
