/*
 * Keeps a map where each key's value can be taken once: take reads it under the read lock, then
 * removes it under the write lock. Creating an instance also starts a background HandlerThread.
 * The companion's instance field can hold one shared cache.
 */
package app.cache.threads

import android.os.Handler
import android.os.HandlerThread
import com.runtime.text.decode.StringDecoder
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

class LockedCache {
    private val entries: MutableMap<Any, Any> = HashMap(16)
    private val lock = ReentrantReadWriteLock()

    /**
     * The lazy value is read in init, so each LockedCache creates and starts its thread when
     * built.
     */
    private val handlerThread = lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 179)).apply { start() }
    }

    init {
        // Starts the handler thread; the handler itself is not kept.
        Handler(handlerThread.value.looper)
    }

    fun take(key: Any): Any? {
        var result: Any?
        lock.readLock().lock()
        try {
            result = entries[key]
        } finally {
            lock.readLock().unlock()
        }

        // A missing key gives null, so the remove step is skipped.
        if (result != null) {
            lock.writeLock().lock()
            try {
                entries.remove(key)
            } finally {
                lock.writeLock().unlock()
            }
        }
        return result
    }

    companion object {
        var instance: LockedCache? = null
    }
}
