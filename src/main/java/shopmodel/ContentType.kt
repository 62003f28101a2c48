package shopmodel

/** Kinds of shop content that can be given their own labels in the shop settings. */
enum class ContentType {
    Article,
    Album,
    Video
}
