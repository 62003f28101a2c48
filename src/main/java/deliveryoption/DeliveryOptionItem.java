/*
 * One row in the delivery option list. Built from a DeliveryType it copies that type's temperature
 * string. Built from a bare string it is a header or spacer marker with no delivery type.
 */
package deliveryoption;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

public class DeliveryOptionItem {

    public DeliveryType deliveryType;
    public String       temperatureType;
    public int index;

    public DeliveryOptionItem(DeliveryType deliveryType) {
        this.deliveryType = deliveryType;
        this.temperatureType = deliveryType.getTemperatureTypeDef();
    }

    /**
     * Only valid for items built from a DeliveryType. Marker rows leave deliveryType null.
     */
    public boolean isSelected() {
        return this.deliveryType.getIsSelected();
    }

    public DeliveryOptionItem(String temperatureType) {
        this.temperatureType = temperatureType;
    }

}
