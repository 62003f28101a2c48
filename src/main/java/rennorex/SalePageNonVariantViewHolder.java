/*
 * Holder for a non-variant row in the sale page list. It finds the shared SalePageItemView once,
 * then binds each such item with the listener.
 */
package rennorex;

import android.view.View;

import cartitem.CartItem;

import cartres.CartIds;

import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;

import salepageitem.NonVariantSalePageItem;

import telremex.SalePageAdapter;
import telremex.SalePageHandler;

public class SalePageNonVariantViewHolder extends SalePageAdapter.ItemViewHolder {
    public SalePageItemView salePageItemView;
    public SalePageHandler.Listener listener;

    public SalePageNonVariantViewHolder(View itemView, SalePageHandler.Listener listener) {
        super(itemView);
        this.listener = listener;
        this.salePageItemView = itemView.findViewById(CartIds.shoppingcart_salepage_item_view);
    }

    /**
     * The cast requires that only NonVariantSalePageItem instances reach this holder. The fixed 28
     * is passed through unchanged to the item view.
     */
    @Override
    public void bind(CartItem item) {
        this.salePageItemView.bind((NonVariantSalePageItem) item, listener, 28);
    }
}
