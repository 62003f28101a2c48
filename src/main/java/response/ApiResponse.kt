package response

/** The outcome of one chat-service call: the parsed data on success, else the error text. */
class ApiResponse private constructor(val responseCode: Int, val responseData: Any?, val errorMessage: String?) {

    val isSuccess: Boolean
        get() = responseCode in 200..299

    companion object {
        fun success(responseCode: Int, data: Any?) = ApiResponse(responseCode, data, null)

        fun error(responseCode: Int, message: String?) = ApiResponse(responseCode, null, message)
    }
}
