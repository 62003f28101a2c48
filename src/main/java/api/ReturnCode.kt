package api

/**
 * Return codes of the coupon collect, member and transfer APIs; toString gives the code as the
 * server sends it.
 */
enum class ReturnCode {
    API0001,
    API0002,
    API0003,
    API0004,
    API2001,
    Unknown;

    companion object {
        fun from(code: String?): ReturnCode = values().firstOrNull { it.name == code } ?: Unknown
    }
}
