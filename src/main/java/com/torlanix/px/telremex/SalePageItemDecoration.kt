package com.torlanix.px.telremex

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing around sale pages. The first [offset] positions get none; [needsReset] makes the
 * list lay its spacing out again, as after a new list.
 */
class SalePageItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    var needsReset = false
    var offset = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (needsReset) {
            needsReset = false
            parent.post { parent.invalidateItemDecorations() }
        }
        if (parent.getChildAdapterPosition(view) - offset < 0) {
            outRect.setEmpty()
            return
        }
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
