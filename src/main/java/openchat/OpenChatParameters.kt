package openchat

/** What a new Open Chat room is created with. */
class OpenChatParameters(
    val name: String,
    val description: String,
    val creatorDisplayName: String,
    val category: OpenChatCategory,
    val allowSearch: Boolean,
)

/** Room categories with the ids the chat service knows them by. */
enum class OpenChatCategory(private val categoryId: Int) {
    NotSelected(1),
    School(2),
    Company(5),
    Organization(6),
    Friend(7),
    Region(8),
    ;

    fun getId(): Int = categoryId
}

/** The created room: its id and the page that opens it. */
class OpenChatRoomInfo(val roomId: String, val landingPageUrl: String)
