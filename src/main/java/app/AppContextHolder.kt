package app

import android.content.Context
import appcore.AppSingleton

/** The application context, for views built outside any screen. */
object AppContextHolder {

    @JvmStatic
    val context: Context
        get() = AppSingleton.getInstance().appContext
}
