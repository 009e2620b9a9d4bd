/*
 * Holds a process-wide queue of Binding items that callers add with enqueue and read or remove
 * through type-based lookups. Adding is limited to descriptor types set through setAllowedTypes,
 * and each accepted item schedules a SyncStatusTask. Every Binding read except removeById first
 * drops items whose liveFlag reports expiry. A second lookup family reads descriptors from the
 * current HttpConfig session rather than the queue, keeping one descriptor per eligible suffix.
 */
package app.analytics.impl

import androidx.lifecycle.MutableLiveData
import app.common.codec.text.impl.TextDecoder
import ad.text.format.TextHelper
import app.core.sdk.ads.logging.logTitle
import app.core.sdk.ads.logging.logWarning
import app.core.sdk.ads.queue.log.AdLog
import app.ads.nativead.data.Binding
import app.ads.nativead.data.TypeDescriptor
import app.ui.sync.SyncStatusTask
import app.sync.base.TaskWorker as Scheduler
import com.runtime.text.codec.StringDecoder

class JobQueue private constructor() {

    companion object JobQueueCompanion {
        @JvmField
        val TAG =
            StringDecoder.decode(
                byteArrayOf(),
                224
            )

        /**
         * lazy uses its default synchronized mode, so concurrent first calls to getInstance still
         * build only one JobQueue.
         */
        private val instanceLazy = lazy { JobQueue() }

        @JvmStatic
        fun getInstance(): JobQueue {
            return instanceLazy.value
        }
    }
    private var active = false
    private var debugMode = false

    private var timeoutMillis = 15000L

    private val items: MutableList<Binding> = ArrayList()
    private val allowedTypes: MutableList<String> = ArrayList()
    private val messageLiveData = MutableLiveData<String>()

    /**
     * With no types every item is a candidate; maxByOrNull returns the first item holding the
     * largest state, or null when nothing matches.
     */
    fun findHighestPriority(vararg types: String): Binding? {
        removeExpired()
        val filtered = if (types.isEmpty()) items else
            items.filter { it.descriptor.type in types }
        return filtered.maxByOrNull { it.state }
    }
    
    private fun removeExpired() {
        items.removeAll { item ->
            val isExpired = item.liveFlag?.apply() == true
            if (isExpired) {
                AdLog.logTitle(
                    StringDecoder.decode(byteArrayOf(),88),
                    StringDecoder.decode(byteArrayOf(),129) + item.id + TextDecoder.decode(
                        byteArrayOf(),
                        202
                    ) + item.state
                )
            }
            isExpired
        }
    }
    fun findByType(type: String): TypeDescriptor?{
        // Returns null both when there is no session and when no kept descriptor has this type.
        return getFilteredItems()?.firstOrNull() { it.type == type }
    }

    fun getFilteredItems(): List<TypeDescriptor>? {
        // The result depends on the session's items, not on the queued Bindings.
        val session = HttpConfig.getInstance().getCurrentSession()
        if (session == null) {
            AdLog.logWarning(
                StringDecoder.decode(byteArrayOf(),184),
                StringDecoder.decode(byteArrayOf(),166)
            )
            return null
        }

        // Keeps the first item for each eligible suffix
        val unique = HashMap<String, TypeDescriptor>()

        session.items
            .forEach { item ->
                val suffix = item.suffix
                // For suffixes a, b, a the first a wins and the later one is skipped. HashMap does
                // not keep insertion order, so the returned list's order can differ from the
                // session's.
                if (isEligibleType(suffix) &&!unique.containsKey(suffix)) {
                    unique[suffix] = item
                }
            }

        return unique.values.toList()
    }

    fun isEligibleType(suffix: String): Boolean {
        return suffix.endsWith(TextDecoder.decode(byteArrayOf(),83))
    }

    /**
     * The list is replaced, not merged. Until this is called with at least one type, enqueue
     * rejects everything.
     */
    fun setAllowedTypes(types: List<String>): JobQueue {
        allowedTypes.clear()
        allowedTypes.addAll(types)
        return this
    }

    fun setDebugMode(debug: Boolean): JobQueue {
        debugMode = debug
        return this
    }

    fun removeById(id: Int): Boolean {
        AdLog.logTitle(TextDecoder.decode(byteArrayOf(),27),TextHelper.appendDecoded(
            byteArrayOf(),
            154,
            StringBuilder(),
            id
        ))
        // Only the first Binding with this id is removed; later ones with the same id stay queued.
        val itemToRemove = items.find { it.id == id }
        itemToRemove?.let {
            items.remove(it)
        }
        return true
    }

    fun setTimeoutMillis(timeout: Long): JobQueue {
        timeoutMillis = timeout
        return this
    }

    fun enqueue(binding: Binding): Boolean {
        AdLog.logTitle(TextDecoder.decode(byteArrayOf(),253),TextDecoder.decode(byteArrayOf(),146) + binding)

        val type = binding.descriptor.type
        // Duplicate Bindings are not checked, so the same one can be queued more than once.
        if (!allowedTypes.contains(type)) {
            AdLog.logTitle(TextDecoder.decode(byteArrayOf(),115),StringDecoder.decode(
                byteArrayOf(),
                33
            ) + type + "]")
            return false
        }


        items.add(binding)
        // A task is scheduled on every successful add, even if one is already pending.
        Scheduler.enqueue(SyncStatusTask::class.java)
        return true
    }

    fun findAllByType(type: String): List<Binding> {
        removeExpired()
        return items.filter { it.descriptor.type == type }
    }

    fun getItems(): List<Binding> {
        removeExpired()
        return items
    }
    fun isActive(): Boolean = active
    fun getAllowedTypes(): List<String> = allowedTypes
    fun getMessageLiveData(): MutableLiveData<String> = messageLiveData
    fun isDebugMode(): Boolean = debugMode
    fun getTimeoutMillis(): Long = timeoutMillis

    fun setActive(isActiveIn: Boolean): JobQueue {
        active = isActiveIn
        return this
    }

    /**
     * Reflects eligible session descriptors, so this can be true while the Binding queue is empty.
     */
    fun hasItems(): Boolean {
        return !getFilteredItems().isNullOrEmpty()
    }

}
