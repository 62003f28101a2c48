/*
 * Holder for a sale page row whose display depends on its shipping type. It reads the sale page's
 * shipping type, sets the accessibility description, and binds the shared item view with a number
 * chosen per shipping group.
 */
package rennorex;

import android.view.View;

import cartitem.CartItem;
import cartitem.SalePageCartItem;

import cartres.CartIds;

import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView;

import salepageitem.ShippingSalePageItem;

import telremex.SalePageAdapter;
import telremex.SalePageHandler;

public class SalePageShippingViewHolder extends SalePageAdapter.ItemViewHolder {

    public SalePageItemView salePageItemView;
    public SalePageHandler.Listener      listener;

    public SalePageShippingViewHolder(View itemView, SalePageHandler.Listener listener) {
        super(itemView);
        this.listener = listener;
        this.salePageItemView = itemView.findViewById(CartIds.shoppingcart_salepage_item_view);
    }

    @Override
    public void bind(CartItem item) {
        // The cast requires a ShippingSalePageItem. It is then used only through its
        // SalePageCartItem fields.
        SalePageCartItem saleItem = (ShippingSalePageItem) item;

        SaleProductShippingTypeDef shippingTypeDef = SaleProductShippingTypeDef.from(saleItem.salePage.getSaleProductShippingTypeDef());
        // Set before the switch, so the description is updated even when no case below matches.
        salePageItemView.setContentDescription(String.valueOf(saleItem.getContentDescriptionValue()));
        // Similar shipping types share one number. For example, PreOrderWithWorkingDay binds with
        // 5, like the two other pre-order types, and Normal, CustomerAppointment and both store
        // types bind with 3. A type not listed binds nothing, so a recycled row keeps its previous
        // content.
        switch (shippingTypeDef) {
            case Normal:
            case CustomerAppointment:
            case RetailStore:
            case HybridRetailStore:
                salePageItemView.bind(saleItem, listener, 3);
                break;
            case PreOrderWithStartDate:
            case PreOrderWithStartDateAndEndDate:
            case PreOrderWithWorkingDay:
                salePageItemView.bind(saleItem, listener, 5);
                break;
            case CustomMade:
                salePageItemView.bind(saleItem, listener, 6);
                break;
            case RegularOrder:
                salePageItemView.bind(saleItem, listener, 20);
                break;
            case PartialPickup:
                salePageItemView.bind(saleItem, listener, 22);
                break;
        }
    }
}
