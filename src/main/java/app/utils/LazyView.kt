package app.utils

import android.view.View

/**
 * Finds the child view on first use.
 */
fun <V : View> View.lazyView(id: Int): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { requireNotNull(findViewById<V>(id)) { "View not found" } }
