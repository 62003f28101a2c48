/*
 * Re-exports five shopping-cart layout ids from app.R: the spacer for other options, the delivery
 * option item, and the head items for freezer, normal and refrigerator delivery options.
 */
package cartres;

import app.R;

public final class CartLayouts {
    public static final int shopping_cart_other_option_space = R.layout.shopping_cart_other_option_space;
    public static final int shoppingcart_delivery_other_option_freezer_head_item = R.layout.shoppingcart_delivery_other_option_freezer_head_item;
    public static final int shoppingcart_delivery_other_option_item = R.layout.shoppingcart_delivery_other_option_item;
    public static final int shoppingcart_delivery_other_option_normal_head_item = R.layout.shoppingcart_delivery_other_option_normal_head_item;
    public static final int shoppingcart_delivery_other_option_refrigerator_head_item = R.layout.shoppingcart_delivery_other_option_refrigerator_head_item;

    private CartLayouts() {
    }
}
