package ads.session.base

import app.ads.nativead.data.TypeDescriptor
import app.network.logging.AdEvent
import app.ui.title.TitleStore

/** One ad waiting in the cache (AdCacheManager): the placement it is for. */
interface AdEntry {

    val adData: TypeDescriptor

    companion object {
        /** Logs a step of an entry in the ad-cache log. */
        @JvmStatic
        fun logEvent(entry: AdEntry, event: AdEvent) {
            TitleStore.AD_CACHE.debug(entry.adData.name, event.name)
        }
    }
}
