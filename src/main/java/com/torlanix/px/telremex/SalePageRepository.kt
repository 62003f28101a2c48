package com.torlanix.px.telremex

import android.content.Context

/**
 * Sale-page data of the PX shop; [context] is the application context.
 */
class SalePageRepository(context: Context) {
    val context: Context = context.applicationContext
}
