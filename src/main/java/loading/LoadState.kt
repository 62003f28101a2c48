package loading

/** Whether a list is fetching its next page. */
enum class LoadState {
    Idle,
    Loading,
}
