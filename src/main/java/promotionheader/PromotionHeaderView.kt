package promotionheader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torlanix.listener.ClickDispatcher

/**
 * Promotion header; a tap explains that the promotion can't be combined with others.
 */
class PromotionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        setOnClickListener(ClickDispatcher(this))
    }
}
