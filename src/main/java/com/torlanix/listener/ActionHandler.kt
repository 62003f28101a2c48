package com.torlanix.listener

import android.view.View

/**
 * Owner of a click action, run through [ClickDispatcher].
 */
fun interface ActionHandler {
    fun onAction(view: View)

    companion object {
        @JvmStatic
        fun handleClick(handler: ActionHandler, view: View) {
            handler.onAction(view)
        }
    }
}
