package salepageitem;

import cartitem.CartSalePage;
import cartitem.SalePageCartItem;

/** A bundle sale page in the cart. */
public class BundleSalePageItem extends SalePageCartItem {
    public BundleSalePageItem(CartSalePage salePage) {
        super(salePage);
    }
}
