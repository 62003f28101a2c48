package model

/** Where the member shops: the online shop or a retail store. */
enum class ShopType {
    Online,
    RetailStore
}
