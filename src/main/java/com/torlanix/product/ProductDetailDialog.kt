package com.torlanix.product

import android.app.Dialog
import android.content.Context

/** A dialog with details of a product (delivery, payment, ...); a tap outside closes it. */
open class ProductDetailDialog(context: Context) : Dialog(context) {

    init {
        setCanceledOnTouchOutside(true)
    }
}
