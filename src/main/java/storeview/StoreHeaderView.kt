/*
 * Store-list header view with a one-method Listener. Each assignment to listener installs a new
 * ClickDispatcher built from it as the view's click listener, replacing the previous one.
 */
package storeview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torlanix.listener.ClickDispatcher

/**
 * Header of a store list; a tap goes to [listener].
 */
class StoreHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onClicked()
    }

    var listener: Listener? = null
        set(value) {
            field = value
            setOnClickListener(ClickDispatcher(value))
        }
}
