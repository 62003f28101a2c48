/*
 * Common base type of the coupon history holders for the footer, record and line rows.
 */
package coupon.history.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponHistoryViewHolder extends RecyclerView.ViewHolder {

    public CouponHistoryViewHolder(View itemView) {
        super(itemView);
    }
}
