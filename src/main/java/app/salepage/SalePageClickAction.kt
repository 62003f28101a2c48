package app.salepage

import app.salepage.wrapper.SalePageWrapper

/**
 * The sale page click to run once a restricted page is confirmed.
 */
class SalePageClickAction(
    private val holder: SalePageViewHolder,
    private val wrapper: SalePageWrapper,
    private val position: Int,
) : Function0<Unit> {

    override fun invoke() {
        holder.mListener?.onItemClick(wrapper, position)
    }
}
