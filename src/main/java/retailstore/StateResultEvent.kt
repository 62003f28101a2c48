package retailstore

import livedata.SingleLiveEvent

/** The outcome of the last pickup-store request: success, or the error it failed with. */
class StateResultEvent : SingleLiveEvent<Result<Unit>>() {

    fun success() = postValue(Result.success(Unit))

    fun failure(error: Throwable) = postValue(Result.failure(error))
}
