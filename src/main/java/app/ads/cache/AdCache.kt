package app.ads.cache

import app.analytics.impl.HttpConfig
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.ui.title.TitleStore
import ads.session.base.AdEntry
import app.sync.WebRequestHelper
import app.network.logging.NativeMediaView
import ad.sdk.core.manager.AdManager
import app.text.codec.impl.StringDecoder
import ad.text.format.TextHelper
import com.shared.runtime.text.ByteStringDecoder

/**
 * Keeps, per placement key, a list of registered NativeMediaView entries and decides which
 * placements still need a load request, counting both entries held here and ads the AdManager
 * reports ready for the unit.
 */
class AdCache {

    companion object {

        @JvmField
        val tag = ByteStringDecoder.decode(byteArrayOf(), 12)

        /** 单例入口. */
        private val cache: AdCache by lazy { AdCache() }

        /**
         * JvmStatic lets Java callers use AdCache.getInstance() as a static method.
         */
        @JvmStatic
        fun getInstance(): AdCache = cache
    }

    /** 广告占位缓存 */
    private val entriesByKey = mutableMapOf<String, MutableList<NativeMediaView>>()

    /** 注册占位 */
    fun registerEntry(key: String, entry: NativeMediaView) {
        TitleStore.log(StringDecoder.decode(byteArrayOf(), 90), TextHelper.appendBytesString(byteArrayOf(), 170, StringBuilder(), key))
        // Entries are appended with no duplicate check, so registering the same entry twice stores
        // it twice.
        entriesByKey.getOrPut(key) { mutableListOf() }.add(entry)
    }

    /** 取消占位 */
    fun unregisterEntry(key: String, entry: NativeMediaView) {
        // Removes only from an existing non-empty list; an emptied list stays in the map under its
        // key.
        entriesByKey[key].takeUnless { it.isNullOrEmpty() }?.remove(entry)
    }

    fun getEntries(key: String): List<NativeMediaView>? {
        // Muted entries remain stored but are hidden from every caller of getEntries, so they
        // never count as available and are never picked.
        return entriesByKey[key]?.filter { !it.isMuted }
    }

    /**
     * 列出所有当前无可用缓存、需要加载的ads.
     */
    fun listReadyAds(): List<AdEntry>? {
        if (!HttpConfig.getInstance().getActive()) {
            TitleStore.log(StringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 61))
            return null
        }
        val session = HttpConfig.getInstance().getCurrentSession()
        // With the feature active but no session, the method logs and returns null rather than an
        // empty list.
        if (session != null) {
            return collectCandidates(session)
        }
        TitleStore.log(ByteStringDecoder.decode(byteArrayOf(), 223), ByteStringDecoder.decode(byteArrayOf(), 10))
        return null
    }

    /**
     * 请求广告.
     */
    fun loadAd(key: String): AdEntry? {
        val session = HttpConfig.getInstance().getCurrentSession()
        if (session == null) {
            TitleStore.log(ByteStringDecoder.decode(byteArrayOf(), 96), ByteStringDecoder.decode(byteArrayOf(), 79))
            return null
        }
        // Looks the key up only in group 2, the same group fetchCandidates searches with the
        // trusted-host keys.
        val placement = session.findItem(key, 2)
        if (placement == null) {
            TitleStore.log(ByteStringDecoder.decode(byteArrayOf(), 62), TextHelper.appendBytesString(byteArrayOf(), 191, StringBuilder(), key))
            return null
        }
        // A request object is returned only when isBlocked is true; every other path logs and
        // yields null.
        if (isBlocked(placement)) {
            return ConnectionWorker(RequestConfig(placement.unitId), placement)
        }
        TitleStore.log(StringDecoder.decode(byteArrayOf(), 246), TextHelper.appendBytesString(byteArrayOf(), 219, StringBuilder(), key))
        return null
    }

    /**
     * 从session中收集所有当前无可用缓存的ad placement.
     */
    private fun collectCandidates(session: AdItemList): List<AdEntry>? {
        // The linked set drops a placement found in more than one group and keeps first-seen
        // order, groups 0, 1, then 2.
        val candidates = linkedSetOf<TypeDescriptor>()
        fetchCandidates(session, 0)?.let { candidates.addAll(it) }
        fetchCandidates(session, 1)?.let { candidates.addAll(it) }
        fetchCandidates(session, 2)?.let { candidates.addAll(it) }
        if (candidates.isEmpty()) return null
        // hasAvailable evicts ready entries as a side effect, so building this list also prunes
        // the cache for each candidate.
        return candidates.asSequence().filter { candidate -> !hasAvailable(candidate) }.map { candidate -> ConnectionWorker(RequestConfig(candidate.unitId), candidate) }.toList()
    }

    /**
     * 从session的某个group中找出所有的TypeDescriptor
     */
    private fun fetchCandidates(session: AdItemList, group: Int): List<TypeDescriptor>? {
        // Group 0 and any unlisted value fall to the allowed-host list.
        val keys = when (group) {
            1 -> HttpConfig.getInstance().getBlockedHosts()
            2 -> HttpConfig.getInstance().getTrustedHosts()
            else -> HttpConfig.getInstance().getAllowedHosts()
        }
        // An empty key list gives null, which collectCandidates skips just like a group with no
        // matches.
        if (keys.isEmpty()) return null
        // Keys that findItem cannot resolve are dropped instead of failing the group.
        return keys.mapNotNull { key -> session.findItem(key, group) }
    }

    /**
     * 从缓存中挑选出priority最高的一个.
     */
    private fun pickBest(key: String): NativeMediaView? {
        val entries = getEntries(key)
        if (entries == null || entries.isEmpty()) return null
        var best = entries[0]
        var bestPriority = best.priority
        // The strict less-than keeps the earliest entry on ties, so priorities 3, 5, 5 return the
        // first entry with 5.
        entries.drop(1).forEach { candidate ->
            val priority = candidate.priority
            if (bestPriority < priority) {
                best = candidate
                bestPriority = priority
            }
        }
        // The chosen entry is returned but left in the cache.
        return best
    }

    /**
     * 检查当前是否有可用的缓存的广告.
     */
    fun hasAvailable(placement: TypeDescriptor): Boolean = countReady(placement) > 0

    /**
     * build一个广告实体.
     */
    fun prepareEntry(placement: TypeDescriptor): NativeMediaView? {
        val params = AdManager.getManager().getReadyParam(placement.unitId)
        TitleStore.log(ByteStringDecoder.decode(byteArrayOf(), 151), StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 236)).append(params?.sourceId).append(ByteStringDecoder.decode(byteArrayOf(), 185)).append(params?.sourceName).append(StringDecoder.decode(byteArrayOf(), 173)).append(params?.sourceLevel).toString())
        // A fresh entry from the manager's ready parameters takes precedence over anything cached.
        var entry = params?.let { NativeMediaView(placement, it) }
        // The cache is used only when no fresh entry exists and the placement type allows cache
        // use.
        if (entry == null && WebRequestHelper.canUseCache(placement.type)) {
            entry = pickBest(placement.description)
        }
        val sourceId = entry?.placement?.sourceId
        val sourceName = entry?.placement?.sourceName
        val sourceLevel = entry?.placement?.sourceLevel
        TitleStore.log(StringDecoder.decode(byteArrayOf(), 77), StringBuilder().append(StringDecoder.decode(byteArrayOf(), 195)).append(sourceId).append(StringDecoder.decode(byteArrayOf(), 156)).append(sourceName).append(ByteStringDecoder.decode(byteArrayOf(), 179)).append(sourceLevel).toString())
        return entry
    }

    /** 检查当前缓存的ready状态的广告数量. */
    fun countReady(listener: TypeDescriptor): Int {
        val readyScore = adReadyScore(listener)
        val entryCount = countEntries(listener)
        val builder = StringBuilder()
        TextHelper.appendBytesIntValue(byteArrayOf(), 180, builder, readyScore)
        TitleStore.log(ByteStringDecoder.decode(byteArrayOf(), 226), TextHelper.appendBytesIntString(byteArrayOf(), 117, builder, entryCount))
        // Example: manager reports the unit ready (score 1) and two unmuted cached entries remain
        // after eviction, giving 3.
        return readyScore + entryCount
    }

    /**
     * 看看该ad是否可以直接加载出来.
     */
    private fun adReadyScore(placement: TypeDescriptor): Int = if (AdManager.getManager().isADReady(placement.unitId)) 1 else 0

    /** 清理后计算当前缓存中未静默的广告数量. */
    private fun countEntries(listener: TypeDescriptor): Int {
        // Eviction runs first, so entries already ready are removed and not counted here;
        // readiness reaches the total only through adReadyScore.
        evictLoaded(listener.description)
        return getEntries(listener.description)?.size ?: 0
    }

    /** 删除已经可以直接加载的广告. */
    private fun evictLoaded(key: String) {
        val entries = entriesByKey[key]
        if (entries == null || entries.isEmpty()) return
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Each ready entry is released before removal; removing through the iterator avoids a
            // concurrent modification error while looping.
            if (next.isReady) {
                val logTag = StringDecoder.decode(byteArrayOf(), 55)
                val builder = StringBuilder()
                TextHelper.appendBytesStringValue(byteArrayOf(), 79, builder, key)
                TitleStore.log(logTag, builder.append(StringDecoder.decode(byteArrayOf(), 21)).append(next.priority).toString())
                next.onRelease()
                iterator.remove()
            }
        }
    }

    /**
     * 开关开启、当前无可用缓存且配置中包含该广告位时返回true.
     */
    private fun isBlocked(listener: TypeDescriptor): Boolean {
        // When the verbose flag is off, the method is always false, so loadAd never returns a
        // request.
        if (HttpConfig.getInstance().getVerbose()) {
            // A placement with any ready ad or cached unmuted entry is not requested again.
            if (hasAvailable(listener)) {
                TitleStore.log(StringDecoder.decode(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 2) + listener.description)
                return false
            }
            // Each list is matched on a different field: allowed hosts on unitId, blocked hosts on
            // type, trusted hosts on description.
            return HttpConfig.getInstance().getAllowedHosts().contains(listener.unitId) || HttpConfig.getInstance().getBlockedHosts().contains(listener.type) || HttpConfig.getInstance().getTrustedHosts().contains(listener.description)
        } else {
            TitleStore.log(ByteStringDecoder.decode(byteArrayOf(), 66), ByteStringDecoder.decode(byteArrayOf(), 145) + listener.description)
            return false
        }
    }
}
