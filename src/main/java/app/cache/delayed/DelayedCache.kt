/*
 * Keeps arbitrary key-value pairs in one shared map behind a read-write lock, reached through the
 * lazily built instance from getInstance. Puts, removals and the clear task take the write lock. A
 * get reads under the read lock and then releases it before calling remove. The clear runs through
 * a Handler on the background thread's looper, and every put restarts its countdown.
 */
package app.cache.delayed

import android.os.Handler
import app.network.util.BackgroundThreadHolder
import java.util.concurrent.locks.ReentrantReadWriteLock

// Short-lived cache: each entry is dropped once it is read, and all entries are dropped DELAY_MS after the last put.
class DelayedCache private constructor() {

    private val entries = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    private val handler: Handler
    private val clearTask: ClearTask

    init {
        // Clear tasks run on the background looper rather than the caller's thread, so the map can
        // empty between any two calls.
        handler = Handler(BackgroundThreadHolder.getBackgroundThread().looper)
        clearTask = ClearTask()
    }

    private fun scheduleClear() {
        // Removing the pending task before posting restarts the countdown. For example, puts at 0
        // s and 5 s clear the map at 13 s, not 8 s.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, DELAY_MS)
    }

    fun put(key: Any, value: Any) {
        scheduleClear()

        lock.writeLock().lock()
        try {
            entries.put(key, value)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            entries.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    operator fun get(key: Any): Any? {
        lock.readLock().lock()

        val value: Any?
        try {
            value = entries.get(key)
        } finally {
            lock.readLock().unlock()
        }

        // A missing key also yields null, so nothing is removed in that case.
        if (value != null) {
            remove(key)
        }

        return value
    }

    inner class ClearTask : Runnable {

        override fun run() {
            lock.writeLock().lock()
            try {
                entries.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    companion object {

        const val DELAY_MS = 8000L

        private var instance: DelayedCache? = null

        @JvmStatic
        fun getInstance(): DelayedCache {
            if (instance == null) {
                instance = DelayedCache()
            }
            return instance!!
        }
    }
}
