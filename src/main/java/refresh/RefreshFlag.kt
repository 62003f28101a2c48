package refresh

/**
 * Marks the home screen as needing a reload (e.g. after a currency or language switch); the home
 * screen reads and clears it with consumeNeedRefresh.
 */
open class RefreshFlag protected constructor() {

    @Volatile
    private var needRefresh = false

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun consumeNeedRefresh(): Boolean {
        val need = needRefresh
        needRefresh = false
        return need
    }

    companion object {
        @JvmStatic
        val instance = RefreshFlag()
    }
}
