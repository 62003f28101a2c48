/*
 * Exposes two drawable resource ids, transparent background and blur, to Java.
 */
package v8

import app.R

object ImageDrawables {
    @JvmField
    val bg_transparent = R.drawable.bg_transparent
    @JvmField
    val blur = R.drawable.blur
}
