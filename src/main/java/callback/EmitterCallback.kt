package callback

import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import io.reactivex.FlowableEmitter
import statistics.StatisticsTracker

/** Passes fetched payment statistics (the value text) to an Rx emitter, then completes it. */
class EmitterCallback<T>(private val emitter: FlowableEmitter<T>) : StatisticsTracker.StatisticsCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onStatistics(type: StatisticsTypeDef, value: String) {
        emitter.onNext(value as (T & Any))
        emitter.onComplete()
    }

    override fun onError(error: Throwable) {
        emitter.tryOnError(error)
    }
}
