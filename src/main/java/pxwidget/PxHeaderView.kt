package pxwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torlanix.listener.ClickDispatcher

/**
 * Header of a PX shop section; a tap runs [clickListener].
 */
class PxHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var clickListener: (() -> Unit)? = null

    init {
        setOnClickListener(ClickDispatcher(this))
    }
}
