/*
 * Buffers ad entries in a shared pending queue and routes them to per-key AdLoader instances,
 * keyed by each entry's adData suffix. add and addToFront log the entry, queue it, then drain the
 * queue on the calling thread. Draining polls each entry and checks it against the filters from
 * HttpConfig. Entries that no filter matches go to their loader, while matched entries are logged
 * as tipView and discarded. remove and contains check both the pending queue and the loader for
 * the key, so an entry is found whether or not it has been drained yet. A single lazily created
 * instance is shared through getInstance.
 */
package ads.loader.controller

import ads.session.base.AdEntry
import app.analytics.impl.HttpConfig
import app.lifecycle.queue.PendingQueue
import app.log.pretty.PrettyLogger
import app.network.logging.AdEvent
import app.strings.codec.cipher.impl.TextDecoder
import app.ui.title.TitleStore
import com.strings.codec.text.StringDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

public class AdCacheManager private constructor() {
  private val entries = ConcurrentHashMap<String, AdLoader>()
  private val pendingQueue = PendingQueue<AdEntry>()
  private var draining = AtomicBoolean(false)

  public companion object {
    private val instanceLazy = lazy { AdCacheManager() }
    private val sharedInstance: AdCacheManager
      get() = instanceLazy.value

    @JvmField
    public val logTag: String = StringDecoder.decode(byteArrayOf(), 209)

    public fun getInstance(): AdCacheManager = sharedInstance
  }

  private fun getOrCreateEntry(event: AdEntry): AdLoader? {
    val key = event.adData.suffix
    // An empty suffix yields null, so such entries are never dispatched, and remove and contains
    // look only in the pending queue for them.
    if (key.isEmpty()) return null
    return synchronized(this) {
      entries.getOrPut(key) { AdLoader(key) }
    }
  }

  @Synchronized
  private fun drainPending() {
    // The monitor is reentrant, so this flag is what stops a nested call on the same thread from
    // draining again; the outer loop then polls anything the nested call queued.
    if (draining.get()) return
    draining.set(true)

    while (true) {
      val event = pendingQueue.poll() ?: break
      if (shouldDrop(event)) {
        dispatchToEntry(event)
      } else {
        AdEntry.logEvent(event, AdEvent.tipView)
      }
    }

    draining.set(false)
  }

  // Returns true only when none of the configured filters matches the ad data.
  private fun shouldDrop(event: AdEntry): Boolean {
    val filters = HttpConfig.getInstance().filters
    for (filter in filters) {
      if (filter.apply(event.adData)) {
        PrettyLogger.debug(
          TitleStore.AD_CACHE,
          TextDecoder.decode(byteArrayOf(), 82),
          TextDecoder.decode(byteArrayOf(), 44) + event.adData.toString() + "]"
        )
        return false
      }
    }
    return true
  }

  private fun dispatchToEntry(event: AdEntry) {
    getOrCreateEntry(event)?.pushAd(event)
  }

  public fun remove(event: AdEntry) {
    pendingQueue.remove(event)
    getOrCreateEntry(event)?.removeAd(event)
  }

  /**
   * A key not yet seen gets an AdLoader created here as a side effect.
   */
  public operator fun contains(event: AdEntry): Boolean =
    pendingQueue.contains(event) || getOrCreateEntry(event)?.containsAd(event) == true

  public fun add(event: AdEntry) {
    AdEntry.logEvent(event, AdEvent.adapter)
    pendingQueue.push(event)
    drainPending()
  }

  public fun addToFront(event: AdEntry) {
    AdEntry.logEvent(event, AdEvent.adapter)
    // Differs from add only in which PendingQueue method inserts the entry.
    pendingQueue.enqueue(event)
    drainPending()
  }
}
