package navigation

/** Route names of the main screens, as the sidebar and other menus navigate to them. */
class MainNavigation private constructor() {

    fun getInfoModuleListName(): String = INFO_MODULE_LIST

    companion object {
        const val INFO_MODULE_LIST = "InfoModuleList"

        private val INSTANCE = MainNavigation()

        @JvmStatic
        fun getInstance(): MainNavigation = INSTANCE
    }
}
