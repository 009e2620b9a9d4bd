package ads.session.base

import app.ads.nativead.data.TypeDescriptor
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.ui.title.TitleStore

/** One ad waiting in the cache (AdCacheManager): the placement it is for. */
interface AdEntry {

    val adData: TypeDescriptor

    /** The cached ad bound to the entry, if any. */
    var session: NativeMediaView?

    val priority: Int

    val height: Int

    val timeout: Int

    /** Starts the entry's time to live over and queues it (AdCacheManager). */
    fun refreshExpiry()

    fun close()

    fun dispatchEvent(event: AdEvent, extra: String)

    companion object {
        /** Logs a step of an entry in the ad-cache log. */
        @JvmStatic
        fun logEvent(entry: AdEntry, event: AdEvent) {
            TitleStore.AD_CACHE.debug(entry.adData.name, event.name)
        }
    }
}
