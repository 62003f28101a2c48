/*
 * Generic base for coupon list holders; T marks the item type.
 */
package y9

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CouponBaseViewHolder<T>(itemView: View): RecyclerView.ViewHolder(itemView)
