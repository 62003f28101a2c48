package image

import android.content.Context
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/** Loads images over the network into targets; Picasso keeps targets weakly, so callers hold them. */
class ImageLoader private constructor(private val picasso: Picasso) {

    fun load(url: String?, target: Target) {
        picasso.load(url).into(target)
    }

    companion object {
        @Volatile
        private var instance: ImageLoader? = null

        @JvmStatic
        fun get(context: Context): ImageLoader =
            instance ?: synchronized(this) {
                instance ?: ImageLoader(Picasso.Builder(context.applicationContext).build()).also { instance = it }
            }
    }
}
