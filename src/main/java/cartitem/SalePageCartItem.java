package cartitem;

/** A cart row showing one sale page. */
public class SalePageCartItem extends CartItem {
    public final CartSalePage salePage;

    public SalePageCartItem(CartSalePage salePage) {
        this.salePage = salePage;
    }

    /** What screen readers say for the row: the sale page title and quantity. */
    public String getContentDescriptionValue() {
        return salePage.getTitle() + " x" + salePage.getQty();
    }
}
