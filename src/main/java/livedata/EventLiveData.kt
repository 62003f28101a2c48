package livedata

/**
 * LiveData for one-shot events: each posted value reaches an observer once, not again on
 * re-subscription (e.g. after rotation).
 */
open class EventLiveData<T> : SingleLiveEvent<T>()
