package liveevent

import livedata.EventLiveData

/**
 * Fires an event that carries no data.
 */
fun EventLiveData<Unit>.sendEvent() {
    postValue(Unit)
}
