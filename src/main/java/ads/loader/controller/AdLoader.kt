package ads.loader.controller

import ads.session.base.AdEntry
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The entries that AdCacheManager holds for one placement suffix ([key]), in the order they came.
 * The first commit names no step that loads them, so none is started here.
 */
class AdLoader(val key: String) {

    private val entries = CopyOnWriteArrayList<AdEntry>()

    fun pushAd(entry: AdEntry) {
        if (!entries.contains(entry)) entries.add(entry)
    }

    fun removeAd(entry: AdEntry) {
        entries.remove(entry)
    }

    fun containsAd(entry: AdEntry): Boolean = entries.contains(entry)
}
