package appcore

import android.app.Application
import android.content.Context

/**
 * Holds the application for code that has no Context of its own. The Application sets it once at
 * start through init.
 */
class AppSingleton private constructor() {

    lateinit var providerApp: Application
        private set

    val appContext: Context
        get() = providerApp.applicationContext

    fun getContext(): Context = appContext

    fun init(application: Application) {
        providerApp = application
    }

    companion object {
        @Volatile
        private var instance: AppSingleton? = null

        @JvmStatic
        fun getInstance(): AppSingleton =
            instance ?: synchronized(AppSingleton::class.java) {
                instance ?: AppSingleton().also { instance = it }
            }
    }
}
