/*
 * Exposes the sale page quantity string id. The class cannot be instantiated.
 */
package shoppingcart.res;

import app.R;

public final class ShoppingCartStrings {
    public static final int shoppingcart_salepage_qty = R.string.shoppingcart_salepage_qty;

    private ShoppingCartStrings() {
    }
}
