package app.shoppingcart.callback;

import java.math.BigDecimal;

/** A line of the shopping cart as its host shows it. */
public class ShoppingCartItem {
    public final int salePageId;
    public final String title;
    public final int qty;
    public final BigDecimal price;

    public ShoppingCartItem(int salePageId, String title, int qty, BigDecimal price) {
        this.salePageId = salePageId;
        this.title = title;
        this.qty = qty;
        this.price = price;
    }
}
