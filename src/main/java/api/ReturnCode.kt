package api

/**
 * Return codes of the coupon collect APIs.
 */
enum class ReturnCode {
    API0001,
    API0002,
    API0003,
    API2001,
    Unknown;

    companion object {
        fun from(code: String?): ReturnCode = values().firstOrNull { it.name == code } ?: Unknown
    }
}
