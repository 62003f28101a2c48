package com.torlanix.data.model.salepage

/** How a sale page price is shown: money, or money paired with points. */
enum class PriceDisplayType {
    Price,
    PointPay,
}
