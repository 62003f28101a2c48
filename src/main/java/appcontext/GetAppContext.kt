package appcontext

import android.content.Context

/**
 * The application context, or this context when it has none (e.g. in a bare test context).
 */
fun Context.getAppContext(): Context = applicationContext ?: this
