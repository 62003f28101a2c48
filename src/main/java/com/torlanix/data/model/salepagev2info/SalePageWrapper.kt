package com.torlanix.data.model.salepagev2info

import com.torlanix.data.model.salepage.SalePageShippingType

/** The payment and shipping choices of one sale page. */
class SalePageWrapper(
    val payProfileTypeList: List<PayProfileType> = emptyList(),
    val shippingTypeList: List<SalePageShippingType> = emptyList(),
)
