/*
 * Each factory call makes a new handler for a context, while the Picasso instance lives in the
 * companion and is built once, from the application context. Requests are tagged with the
 * handler's context.
 */
package w3

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * The app's image loader for one screen's context; all share one Picasso.
 */
class ActionHandler private constructor(val context: Context) {

    val picasso: Picasso
        get() = sharedPicasso(context)

    /**
     * Loads url into view, blurred when needBlur. A null or empty url clears the view.
     */
    fun displayImage(url: String?, view: ImageView, needBlur: Boolean) {
        // Cancelling first stops an earlier request from filling the view after it is cleared,
        // e.g. in a recycled row.
        if (url.isNullOrEmpty()) {
            picasso.cancelRequest(view)
            view.setImageDrawable(null)
            return
        }
        picasso.load(url).transform(BlurTransformation(context, needBlur)).tag(context).into(view)
    }

    fun loadImage(url: String?, view: ImageView) = displayImage(url, view, false)

    fun load(url: String?, view: ImageView) = displayImage(url, view, false)

    companion object {
        @Volatile
        private var picasso: Picasso? = null

        // Double-checked locking: the volatile read skips the lock once built, and the second
        // check inside stops two threads from building two instances.
        private fun sharedPicasso(context: Context): Picasso =
            picasso ?: synchronized(this) {
                picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }
            }

        @JvmStatic
        fun getInstance(context: Context): ActionHandler = ActionHandler(context)

        @JvmStatic
        fun from(context: Context): ActionHandler = ActionHandler(context)

        @JvmStatic
        fun with(context: Context): ActionHandler = ActionHandler(context)
    }
}
