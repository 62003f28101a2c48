package app.compose

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container a product card row draws its coupon cards into.
 */
class CouponComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
