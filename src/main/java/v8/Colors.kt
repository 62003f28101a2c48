/*
 * Exposes the blur background colour resource id as a Java-visible field.
 */
package v8

import app.R

object Colors {
    @JvmField
    val blur_background = R.color.blur_background
}
