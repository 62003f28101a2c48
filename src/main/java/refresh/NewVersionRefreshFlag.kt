package refresh

/** The refresh flag of the new-version home screen. */
class NewVersionRefreshFlag private constructor() : RefreshFlag() {

    companion object {
        @JvmStatic
        val instance = NewVersionRefreshFlag()
    }
}
