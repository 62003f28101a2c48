package livedata

import androidx.lifecycle.MutableLiveData

/** LiveData that always holds a value, starting with initial. */
open class NotNullLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {

    override fun getValue(): T = super.getValue()!!
}

/**
 * Tells observers the value changed in place (e.g. a list was filled); posts, so it may run on any
 * thread.
 */
fun <T : Any> NotNullLiveData<T>.notifyChange() {
    postValue(value)
}
