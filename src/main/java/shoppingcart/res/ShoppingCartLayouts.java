/*
 * Exposes the reach-quantity header row layout id as a constant. The class cannot be instantiated.
 */
package shoppingcart.res;

import app.R;

public final class ShoppingCartLayouts {
    public static final int shoppingcart_reachqty_head_item = R.layout.shoppingcart_reachqty_head_item;

    private ShoppingCartLayouts() {
    }
}
