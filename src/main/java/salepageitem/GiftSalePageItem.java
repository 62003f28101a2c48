package salepageitem;

import cartitem.CartSalePage;
import cartitem.SalePageCartItem;

/** A free gift in the cart. */
public class GiftSalePageItem extends SalePageCartItem {
    public GiftSalePageItem(CartSalePage salePage) {
        super(salePage);
    }
}
