package cartitem;

/** A row of the cart's sale page list. */
public abstract class CartItem {
}
