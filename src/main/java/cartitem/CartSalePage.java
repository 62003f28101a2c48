/*
 * Public fields and their getters hold the same values; Kind has no getter.
 */
package cartitem;

import java.math.BigDecimal;

/** A sale page in the cart, as the server sends it. */
public class CartSalePage {
    /**
     * A primitive, so an unassigned id or quantity reads as 0.
     */
    public int SalePageId;
    public String Title;
    public String SkuTitle;
    public int Qty;
    /**
     * Null when never assigned, like the String fields.
     */
    public BigDecimal Price;
    public String SaleProductShippingTypeDef;
    public String Kind;

    public int getSalePageId() {
        return SalePageId;
    }

    public String getTitle() {
        return Title;
    }

    public String getSkuTitle() {
        return SkuTitle;
    }

    public int getQty() {
        return Qty;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public String getSaleProductShippingTypeDef() {
        return SaleProductShippingTypeDef;
    }
}
