package statistics

import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef

/** Payment statistics shown at checkout (e.g. how many members paid this way). */
class StatisticsTracker {

    fun interface StatisticsCallback {
        fun onStatistics(type: StatisticsTypeDef, value: String)

        fun onError(error: Throwable) {}
    }
}
