/*
 * Re-exports the shopping cart's sale-page item view id from app.R.
 */
package cartres;

import app.R;

public final class CartIds {
    public static final int shoppingcart_salepage_item_view = R.id.shoppingcart_salepage_item_view;

    private CartIds() {
    }
}
