package salepageitem;

import cartitem.CartSalePage;
import cartitem.SalePageCartItem;

/** A sale page in the cart shown with its shipping type. */
public class ShippingSalePageItem extends SalePageCartItem {
    public ShippingSalePageItem(CartSalePage salePage) {
        super(salePage);
    }
}
