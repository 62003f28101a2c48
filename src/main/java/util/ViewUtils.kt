package util

import android.app.Activity

object ViewUtils {

    /** Closes the activity unless it is already going away; a missing activity does nothing. */
    @JvmStatic
    fun handleActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }
}
