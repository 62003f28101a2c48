package com.torlanix.graphql.api.type

/**
 * Page a smart tag is shown on; [rawValue] is the GraphQL enum value sent as `pageType`.
 */
enum class SmartTagPageType(val rawValue: String) {
    CATEGORY("Category"),
    SALE_PAGE("SalePage"),
    SEARCH("Search"),
    UNKNOWN__("UNKNOWN__");
}
