/*
 * Reads payment profile types and per-position shipping type fields from a SalePageWrapper.
 */
package salepage.shipping;

import com.torlanix.data.model.salepagev2info.PayProfileType;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import java.util.List;

public class ShippingInfoHelper {

    public SalePageWrapper salePageWrapper;

    public ShippingInfoHelper(SalePageWrapper salePageWrapper) {
        this.salePageWrapper = salePageWrapper;
    }

    public List<PayProfileType> getPayProfileTypes() {
        return this.salePageWrapper.getPayProfileTypeList();
    }

    public String getShippingDisplayString(int position) {
        // Each call fetches the list from the wrapper again and indexes it, so a position outside
        // the list throws IndexOutOfBoundsException; the same applies to getShippingTypeId.
        return this.salePageWrapper.getShippingTypeList().get(position).DisplayString;
    }

    public int getShippingTypeId(int position) {
        return this.salePageWrapper.getShippingTypeList().get(position).Id;
    }
}
