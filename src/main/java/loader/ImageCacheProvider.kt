/*
 * Names the images subfolder of the app cache directory without creating it.
 */
package loader

import android.content.Context
import java.io.File

class ImageCacheProvider(context: Context) {
    val cacheDir: File = File(context.cacheDir, "images")
}
