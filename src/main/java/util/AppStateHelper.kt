package util

import android.content.Context
import j4.PriceFormatHelper

object AppStateHelper {

    /** Drops state built from the old currency or language, so prices format with the new one. */
    @JvmStatic
    fun reset(context: Context) {
        PriceFormatHelper.init(context)
    }
}
