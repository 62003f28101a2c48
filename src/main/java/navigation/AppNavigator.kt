package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

object AppNavigator {

    /** Starts the app again from its launcher screen, closing the current task; no context does nothing. */
    @JvmStatic
    fun restart(context: Context?) {
        context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
