/*
 * Three temperature kinds as plain enum constants, carrying no extra value.
 */
package com.torlanix.data.model.shoppingcart.v4

enum class TemperatureTypeDef {
    Normal,
    Freezer,
    Refrigerator,
}
