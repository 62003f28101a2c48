package salepageitem;

import cartitem.CartSalePage;
import cartitem.SalePageCartItem;

/** A sale page without SKU variants in the cart. */
public class NonVariantSalePageItem extends SalePageCartItem {
    public NonVariantSalePageItem(CartSalePage salePage) {
        super(salePage);
    }
}
