package storeview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torlanix.listener.ClickDispatcher

/**
 * Footer of a store list; a tap goes to [listener].
 */
class StoreFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: StoreHeaderView.Listener? = null

    init {
        setOnClickListener(ClickDispatcher(this))
    }
}
