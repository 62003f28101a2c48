/*
 * Copies an array into a new, resizable ArrayList with the same order.
 */
package util

import java.util.ArrayList

object ArrayUtils {
    @JvmStatic
    fun <T> toArrayList(array: Array<T>): ArrayList<T> = ArrayList(array.asList())
}
