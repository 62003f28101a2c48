package salepageitem;

import cartitem.CartSalePage;
import cartitem.SalePageCartItem;

/** A sale page in the cart with no special kind. */
public class DefaultSalePageItem extends SalePageCartItem {
    public DefaultSalePageItem(CartSalePage salePage) {
        super(salePage);
    }
}
