package app.countdown

import android.os.Handler
import android.os.Looper

/**
 * One ticker shared by all countdown views of a list: each listener is called every second while
 * the manager is started.
 */
class CountdownManager {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = linkedSetOf<(Long) -> Unit>()
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            listeners.toList().forEach { it(now) }
            handler.postDelayed(this, TICK_MILLIS)
        }
    }

    fun addListener(listener: (Long) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (Long) -> Unit) {
        listeners.remove(listener)
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
