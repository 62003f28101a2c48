package network

import java.io.IOException
import retrofit2.HttpException

/**
 * Names a failure by page, call and cause, e.g. "CouponV2-collectable-H500", so the member can
 * quote it.
 */
open class DisplayCodeMapper(private val page: Page, private val call: String) : ErrorMapper {

    enum class Page {
        CouponV2
    }

    override fun map(error: Throwable): Throwable {
        if (error is DisplayCodeException) return error
        val cause = when (error) {
            is HttpException -> "H" + error.code()
            is IOException -> "N"
            else -> "U"
        }
        return DisplayCodeException(page.name + "-" + call + "-" + cause, error)
    }
}

class DisplayCodeException(val displayCode: String, cause: Throwable) :
    Exception("[" + displayCode + "] " + (cause.message ?: cause.javaClass.simpleName), cause)
