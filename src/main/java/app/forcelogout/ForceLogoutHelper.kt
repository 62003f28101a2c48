package app.forcelogout

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.torlanix.AppEventDispatcher

import d3.Storage

import w3.ExceptionLogger

class ForceLogoutHelper(@JvmField var context: Context, @JvmField var storage: Storage, @JvmField var helper: AppEventDispatcher, @JvmField var callback: Callback?) {

    interface Callback

    @VisibleForTesting
    fun breakdown(version: String): List<Int> {

        val regex = Regex("\\d+\\.\\d+\\.\\d+")
        if (!version.matches(regex)) {
            ExceptionLogger.getInstance().logException(Exception("[ForceLogoutHelper.breakdown()] wrong input version with \"$version\""))
        }

        // build structure
        val numbers: MutableList<Int> = ArrayList()

        // break down, remove all words etc
        val splits = version.split(Regex("\\.")).dropLastWhile { it.isEmpty() }
        splits.forEach {
            val regex1 = Regex("[^0-9]")
            val curr = it.replace(regex1, "")
            val value = Integer.valueOf(curr)
            numbers.add(value)
        }
        return numbers as List<Int>
    }

    /**
     * True when index is at most size - 1, e.g. size 3 accepts 0 to 2; negative indexes also
     * return true.
     */
    fun hasIndex(arr: List<Int>, index: Int): Boolean {
        return arr.size - 1 >= index
    }
}
