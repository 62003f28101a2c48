package inflater

import android.view.LayoutInflater
import android.view.ViewGroup

object InflaterHelper {

    /** The inflater of parent's context; paramName names the argument in the error for a null parent. */
    @JvmStatic
    fun inflaterOf(parent: ViewGroup?, paramName: String): LayoutInflater {
        requireNotNull(parent) { "$paramName must not be null" }
        return LayoutInflater.from(parent.context)
    }
}
