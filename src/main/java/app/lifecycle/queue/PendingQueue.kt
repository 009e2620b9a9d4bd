/*
 * Holds items in first-in, first-out order on a ConcurrentLinkedQueue, so threads can share it
 * without extra locking. push and enqueue both append to the tail, and poll takes from the head.
 */
package app.lifecycle.queue

import ad.text.codec.ByteStringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class PendingQueue<T> {

    companion object {
        @JvmField
        val TAG = ByteStringDecoder.decode(byteArrayOf(), 122)
    }

    private val queue = ConcurrentLinkedQueue<T>()

    /**
     * Matches by equals; remove drops only the first equal item.
     */
    fun contains(item: T): Boolean = queue.contains(item)

    fun poll(): T? = queue.poll()

    fun size(): Int = queue.size

    /**
     * Size walks the whole queue and can be stale under concurrent changes.
     */
    fun isNotEmpty(): Boolean = queue.size > 0

    fun push(item: T) {
        queue.add(item)
    }

    fun remove(item: T): Boolean = queue.remove(item)

    fun enqueue(item: T) {
        queue.add(item)
    }
}
