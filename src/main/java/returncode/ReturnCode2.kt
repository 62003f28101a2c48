package returncode

/**
 * Return codes of the member and transfer APIs; toString gives the code as the server sends it.
 */
enum class ReturnCode2 {
    API0001,
    API0004,
    Unknown;

    companion object {
        fun from(code: String?): ReturnCode2 = values().firstOrNull { it.name == code } ?: Unknown
    }
}
