package infomodule

/** Kinds of shop content listed by the info module pages. */
enum class InfoModuleType {
    Article,
    Album,
    Video
}
