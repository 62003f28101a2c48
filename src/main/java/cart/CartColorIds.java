/*
 * Re-exports the add-to-cart button colour ids, normal and pressed, from app.R.
 */
package cart;

import app.R;

public final class CartColorIds {
    public static final int btn_item_addtocart = R.color.btn_item_addtocart;
    public static final int btn_item_addtocart_pressed = R.color.btn_item_addtocart_pressed;

    private CartColorIds() {
    }
}
