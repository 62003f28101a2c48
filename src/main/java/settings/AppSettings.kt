/*
 * Reads the shop and company ids from NyConfigV2 on every call.
 */
package settings

import config.NyConfigV2

object AppSettings {

    fun getShopId(): Int = NyConfigV2.shopId

    fun getCompanyId(): Int = NyConfigV2.companyId
}
