/*
 * Routes item clicks by the type of the owning holder. A compose holder passes the item, as
 * ProductCardData, to its listener. A sale page holder passes the item, as SalePageWrapper, to its
 * listener. The data casts are unchecked and throw on a mismatched type. Owners of any other type
 * do nothing.
 */
package y9

import android.view.View
import app.product.card.ProductCardData
import app.salepage.SalePageClickAction
import app.salepage.SalePageViewHolder
import app.salepage.wrapper.SalePageWrapper
import com.torlanix.product.RestrictionManager

class CouponItemClickListener<T>(
    private val owner: T,
    private val data: Any?,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (owner) {
            is CouponProductComposeViewHolder -> {
                owner.listener?.onCouponItemClick(data as ProductCardData, position)
            }
            is SalePageViewHolder -> {
                val wrapper = data as SalePageWrapper
                // restricted items need a confirmation before the click goes on
                if (owner.mData.isRestricted && RestrictionManager.isRestrictionConfirmed.value != true) {
                    // The restriction counts as unconfirmed when the flag is false or null. The
                    // dialog gets a SalePageClickAction with the same holder, wrapper and
                    // position, and this method returns without calling the listener.
                    RestrictionManager.showRestrictionDialog(
                        owner.mItemView.context,
                        SalePageClickAction(owner, wrapper, position)
                    )
                    return
                }
                owner.mListener?.onItemClick(wrapper, position)
            }
        }
    }
}
