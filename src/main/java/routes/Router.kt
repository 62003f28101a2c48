package routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

/**
 * Opens screens by route path. A path maps to the activity registered for it.
 */
class Router {

    private val routes = HashMap<String, Class<out Activity>>()

    @Synchronized
    fun register(path: String, target: Class<out Activity>) {
        routes[path] = target
    }

    fun build(path: String): Request = Request(path)

    inner class Request(val path: String) {
        /**
         * Starts the screen of [path] with [extras]; false when no screen is registered for it.
         */
        fun navigate(context: Context, extras: Bundle?): Boolean {
            val target = synchronized(this@Router) { routes[path] }
            if (target == null) {
                Log.w(TAG, "No route for $path")
                return false
            }
            val intent = Intent(context, target)
            if (extras != null) intent.putExtras(extras)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
    }

    private companion object {
        const val TAG = "Router"
    }
}
