package p3

import android.content.Context
import android.content.SharedPreferences

/**
 * The legacy store the auto-login kept the member's data in.
 */
object AutoLoginPreferences {

    private const val FILE_NAME = "com.login.autologin"

    @JvmStatic
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
