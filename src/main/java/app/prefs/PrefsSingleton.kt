package app.prefs

import phoneprefs.PhoneSharedPrefs

// kind 0 is the shared instance, kind 1 holds a list, kind 2 holds the phone preferences
class PrefsSingleton {

    companion object {
        /**
         * Volatile plus the second null check inside synchronized lets racing threads create only
         * one shared instance.
         */
        @Volatile private var instance: PrefsSingleton? = null

        private var defaultInstance: PrefsSingleton? = null

        @JvmStatic
        fun getInstance(): PrefsSingleton =
            instance ?: synchronized(PrefsSingleton::class.java){
                instance ?: PrefsSingleton(0).also { instance = it }
            }
    }

    val kind: Int

    var prefs: Any? = null

    constructor(phonePrefs: PhoneSharedPrefs) {
        kind = 2
        prefs = phonePrefs
    }

    /**
     * Kind 1 starts with an empty list. Other kinds leave prefs null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 1) {
            prefs = ArrayList<Any?>()
        }
    }

    /**
     * Kind 0 drops the shared instance, so the next getInstance builds a fresh one. Kind 1 empties
     * its list.
     */
    fun clear(){
        when (kind) {
            0 -> {
                prefs = null
                instance = null
            }
            else -> (prefs as? ArrayList<*>)?.clear()
        }
    }

}
