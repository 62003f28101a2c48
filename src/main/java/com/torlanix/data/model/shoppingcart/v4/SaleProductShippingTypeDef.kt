package com.torlanix.data.model.shoppingcart.v4

enum class SaleProductShippingTypeDef {
    Normal,
    CustomerAppointment,
    RetailStore,
    HybridRetailStore,
    PreOrderWithStartDate,
    PreOrderWithStartDateAndEndDate,
    PreOrderWithWorkingDay,
    CustomMade,
    RegularOrder,
    PartialPickup,
    Unknown;

    companion object {
        /** The type named by the server's string; an unknown or missing name gives Unknown. */
        @JvmStatic
        fun from(name: String?): SaleProductShippingTypeDef =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Unknown
    }
}
