package com.torlanix.o2oshop.dotNet

import androidx.fragment.app.Fragment

/**
 * Map of shops.
 */
class CustomMapFragment : Fragment() {

    /**
     * What the map shows; [description] is the value passed along with the shops.
     */
    enum class ShopType(val description: String) {
        SHOP_TYPE_LIST("shop_type_list"),
        SHOP_TYPE_DETAIL("shop_type_detail")
    }
}
