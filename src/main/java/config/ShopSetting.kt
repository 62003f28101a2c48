package config

import infomodule.InfoModuleType

/**
 * Shop-level display settings; categoryTypes are the sort/category keys the shop enables, languages
 * the app languages it offers (BCP 47 tags), forceLogoutVersion the app version below which members are signed out.
 */
data class ShopSetting(
    val categoryTypes: List<String> = emptyList(),
    val languages: List<String> = emptyList(),
    val forceLogoutVersion: String? = null,
    val contentTypes: List<InfoModuleType> = emptyList(),
    val fanPageUrl: String? = null,
)
