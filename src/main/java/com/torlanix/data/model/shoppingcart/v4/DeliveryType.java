/*
 * A cart delivery option whose fields are public and also read through getters. setIsSelected is
 * its only setter, so marking a choice changes this object in place.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.math.BigDecimal;

/**
 * One way of delivering the cart. temperatureTypeDef holds a TemperatureTypeDef name; weightLimit is
 * in grams.
 */
public class DeliveryType {
    public String DisplayName;
    /**
     * Fee and WeightLimit are BigDecimal objects, so they stay null when never set.
     */
    public BigDecimal Fee;
    public String TemperatureTypeDef;
    public boolean IsSelected;
    public BigDecimal WeightLimit;

    public String getDisplayName() {
        return DisplayName;
    }

    public BigDecimal getFee() {
        return Fee;
    }

    public String getTemperatureTypeDef() {
        return TemperatureTypeDef;
    }

    public boolean getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    public BigDecimal getWeightLimit() {
        return WeightLimit;
    }
}
