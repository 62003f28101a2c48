/*
 * Sends SKU ids to the selling quantity endpoint as one compact comma-separated string wrapped in
 * SkuPostRawData, then converts the reply with toResult.
 */
package app.api.coroutine

import com.torlanix.data.model.salepage.SkuPostRawData
import com.torlanix.retrofit.toResult

import java.util.regex.Pattern

internal suspend fun getSellingQtyListNew(skuIds: List<Int>): Any? {
    // For example, listOf(12, 34) prints as "[12, 34]", which the next step turns into "12,34"; an
    // empty list ends as "".
    val requestJsonArray = skuIds.toString()
    // Strip whitespace and brackets, leaving a comma-separated id list
    val removedSpaceJsonArray = Pattern.compile("[\\s\\[\\]]").matcher(requestJsonArray).replaceAll("")
    return WebApiClient.webApiService.getSellingQtyListNew(SkuPostRawData(removedSpaceJsonArray)).toResult()
}
