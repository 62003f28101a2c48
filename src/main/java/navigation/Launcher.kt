package navigation

import android.content.Context

object Launcher {

    /** Opens target, an in-app link, from a product page. */
    @JvmStatic
    fun open(context: Context, target: String) {
        UrlNavigator(context).navigate(target, "product")
    }
}
