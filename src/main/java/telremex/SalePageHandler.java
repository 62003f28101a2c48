package telremex;

import cartitem.SalePageCartItem;

/** Actions on the cart's sale page rows. */
public final class SalePageHandler {

    public interface Listener {
        /** A row was tapped; mode is the way the row is drawn. */
        void onSalePageClick(SalePageCartItem item, int mode);
    }

    private SalePageHandler() {
    }
}
