/*
 * Holds a sale page row's view, its bound data and the listener a tap is forwarded to.
 */
package app.salepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.salepage.wrapper.SalePageWrapper

class SalePageViewHolder(
    @JvmField val mItemView: View,
    @JvmField var mListener: OnItemClickListener?,
) : RecyclerView.ViewHolder(mItemView) {

    /**
     * It must be set when binding before anything reads it, or the read throws.
     */
    lateinit var mData: SalePageWrapper

    fun interface OnItemClickListener {
        fun onItemClick(wrapper: SalePageWrapper, position: Int)
    }
}
