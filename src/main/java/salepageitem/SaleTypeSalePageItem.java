package salepageitem;

import cartitem.CartSalePage;
import cartitem.SalePageCartItem;

/** A sale page of a special sale type in the cart. */
public class SaleTypeSalePageItem extends SalePageCartItem {
    public SaleTypeSalePageItem(CartSalePage salePage) {
        super(salePage);
    }
}
