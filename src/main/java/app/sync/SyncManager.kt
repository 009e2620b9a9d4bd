/*
 * Loads banner settings and ad item descriptors from configuration into the HttpConfig live-data
 * holders, then feeds ready ads and queued items into AdCacheManager. refreshState and
 * refreshMetadata are the entry points: each acts only when forced or when its live-data value is
 * still null, launches on AppScope, and stores either the loaded value or a default carrying the
 * exception message. After storing session data, refreshMetadata calls syncOnce and then
 * startFlush. Each of those two uses an AtomicBoolean so its background job launches at most once
 * per process, and an early return leaves the flag unset so a later call can retry.
 */
package app.sync

import ad.text.codec.StringDecoder
import ad.text.format.TextHelper
import app.ads.cache.AdCache
import app.ads.cache.ConnectionWorker
import ads.loader.controller.AdCacheManager
import app.ads.manager.AdManager
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.analytics.impl.JobQueue
import app.analytics.impl.HttpConfig
import app.cache.observer.StoredValue
import app.control.startup.ForegroundTracker
import app.link.xmlconfig.ConfigSnapshot
import app.link.xmlconfig.XmlValueReader
import app.network.http.AppScope
import app.ui.banner.state.BannerContent
import app.ui.title.TitleStore
import com.common.text.codec.StringCodec
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object SyncManager {

    /**
     * Computed once, when the object is first initialized, by decoding a byte array with
     * StringDecoder.
     */
    @JvmField
    val TAG: String = StringDecoder.decode(
        byteArrayOf(),
        66
    )

    // Each job below is started at most once per process.
    private val fetchStarted = AtomicBoolean(false)
    /**
     * Set only just before startFlush launches its job.
     */
    private val loadStarted = AtomicBoolean(false)

    /**
     * Returns the launched job, or null when the job already started, the session value is missing
     * or not of the default type, or the app is not resumed; only the resumed, default-type path
     * launches.
     */
    fun syncOnce(): Job? {
        if (fetchStarted.get()) return null
        val userData = HttpConfig.getInstance().sessionLiveData.value
        if (userData != null && userData.isDefaultType()) {
            // When not resumed, it logs the resumed flag and returns without setting fetchStarted,
            // so a call made after resume can still launch.
            val resumed = ForegroundTracker.instance.isResumed
            if (!resumed) {
                val msg = StringDecoder.decode(
                    byteArrayOf(),
                    241
                )
                val builder = StringBuilder()
                TextHelper.appendFlag(byteArrayOf(), 53, builder, resumed)
                TitleStore.logEvent(
                    msg,
                    TextHelper.buildMessage(byteArrayOf(), 243, builder)
                )
                return null
            }
            // Set before launching, so a repeat call returns null even while the delay below is
            // still pending.
            fetchStarted.set(true)
            return AppScope.launch {
                // Waits 5 seconds before reading ready ads; a null list is logged with size null
                // and adds nothing.
                delay(5000L)
                val list = AdCache.getInstance().listReadyAds()
                TitleStore.log(
                    StringDecoder.decode(
                        byteArrayOf(),
                        52
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        84
                    ) + list?.size + "]"
                )
                list?.forEach { item ->
                    AdCacheManager.getInstance().add(item)
                }
            }
        }
        // Reached only when the session value is null or not the default type; the appended check
        // result is null when there is no session value.
        val msg = StringCodec.decode(byteArrayOf(), 194)
        val builder = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 120))
            .append(userData?.isDefaultType())
        TitleStore.logEvent(
            msg,
            TextHelper.buildSuffixed(byteArrayOf(), 57, builder)
        )
        return null
    }

    /**
     * Reads four string settings, passing an empty string as each default, into a new
     * BannerContent as title, body, action label and action URL, then logs and returns it.
     */
    suspend fun readSettings(reader: XmlValueReader): BannerContent {
        val content = BannerContent()
        val s = reader.getValue(
            StringDecoder.decode(
                byteArrayOf(),
                201
            ),
            ""
        )
        content.title = s
        val s2 = reader.getValue(
            StringDecoder.decode(
                byteArrayOf(),
                212
            ),
            ""
        )
        content.body = s2
        val s3 = reader.getValue(
            StringDecoder.decode(
                byteArrayOf(),
                150
            ),
            ""
        )
        content.actionLabel = s3
        val s4 = reader.getValue(
            StringDecoder.decode(
                byteArrayOf(),
                176
            ),
            ""
        )
        content.actionUrl = s4
        TitleStore.log(
            StringDecoder.decode(byteArrayOf(), 79),
            StringDecoder.decode(
                byteArrayOf(),
                64
            ) + content
        )
        return content
    }

    /**
     * Converts the snapshot's entries into TypeDescriptor items on the IO dispatcher and wraps
     * them in an AdItemList.
     */
    suspend fun loadItems(snapshot: ConfigSnapshot): AdItemList {
        val configs = snapshot.getEntries()
        // A null or empty entry list throws NullPointerException; refreshMetadata catches it and
        // stores a default value carrying its message.
        if (configs.isNullOrEmpty()) {
            throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(),
                    165
                )
            )
        }
        return withContext(Dispatchers.IO) {
            val items: MutableList<TypeDescriptor> = ArrayList()
            // Entries missing a name, type or value are skipped.
            for (descriptor in configs) {
                val name = descriptor.getName()
                if (name != null) {
                    val className = descriptor.getType()
                    if (className != null) {
                        val value = descriptor.getValue()
                        if (value != null) {
                            // For example, three entries where one has a null type yield two
                            // items, and the log shows a count of 2.
                            items.add(TypeDescriptor(name, className, value))
                        }
                    }
                }
            }
            TitleStore.log(
                StringDecoder.decode(byteArrayOf(), 189),
                StringCodec.decode(
                    byteArrayOf(),
                    205
                ) + items.size + "]"
            )
            // Logs the full item list after the count.
            TitleStore.logList(
                StringCodec.decode(byteArrayOf(), 127),
                items
            )
            AdItemList(items)
        }
    }

    /**
     * Reloads banner settings from the current ad slot into userLiveData when forced or when
     * nothing is stored yet; the check runs on the caller's thread, the loading inside the
     * launched coroutine.
     */
    fun refreshState(force: Boolean) {
        val builder = StringBuilder()
        TitleStore.log(
            StringDecoder.decode(byteArrayOf(), 233),
            TextHelper.buildFlagMessage(
                byteArrayOf(),
                139, builder, force
            )
        )
        if (force || HttpConfig.getInstance().userLiveData.value == null) {
            AppScope.launch {
                var stored: StoredValue<BannerContent>
                try {
                    stored = StoredValue.withValue(
                        SyncManager.readSettings(
                            AdManager.getInstance().getCurrentSlot()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure still stores a value, so observers receive a default with the
                    // exception message instead of the value staying null.
                    stored = StoredValue.createDefault(message = e.message)
                }
                HttpConfig.getInstance().userLiveData.value = stored
            }
        }
    }

    /**
     * Reloads ad item descriptors from the app config into sessionLiveData when forced or when
     * nothing is stored yet, then starts the follow-up jobs.
     */
    fun refreshMetadata(force: Boolean) {
        val builder = StringBuilder()
        TitleStore.log(
            StringCodec.decode(byteArrayOf(), 140),
            TextHelper.buildFlagMessage(
                byteArrayOf(),
                210, builder, force
            )
        )
        if (force || HttpConfig.getInstance().sessionLiveData.value == null) {
            AppScope.launch {
                var stored: StoredValue<AdItemList>
                try {
                    stored = StoredValue.withValue(
                        SyncManager.loadItems(
                            AdManager.getInstance().getAppConfig()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    stored = StoredValue.createDefault(message = e.message)
                }
                // Stored before syncOnce because syncOnce reads sessionLiveData to decide whether
                // to launch; startFlush runs whether or not syncOnce launched.
                HttpConfig.getInstance().sessionLiveData.value = stored
                SyncManager.syncOnce()
                SyncManager.startFlush()
            }
        }
    }

    /**
     * Launches one job that wraps each filtered JobQueue item in a ConnectionWorker, built with a
     * RequestConfig from the item's name, and adds it to AdCacheManager; an inactive queue or no
     * items returns null without setting loadStarted, so a later call can retry.
     */
    fun startFlush(): Job? {
        if (loadStarted.get()) return null
        val instance = JobQueue.getInstance()
        if (!instance.isActive()) {
            TitleStore.logEvent(
                StringCodec.decode(byteArrayOf(), 189),
                StringDecoder.decode(
                    byteArrayOf(),
                    136
                )
            )
            return null
        }
        // A null or empty result is logged and ends the call before the flag is set.
        val sessions = JobQueue.getInstance().getFilteredItems()
        if (sessions.isNullOrEmpty()) {
            TitleStore.logEvent(
                StringCodec.decode(byteArrayOf(), 135),
                StringDecoder.decode(
                    byteArrayOf(),
                    163
                )
            )
            return null
        }
        loadStarted.set(true)
        return AppScope.launch {
            for (item in sessions) {
                TitleStore.log(
                    StringCodec.decode(byteArrayOf(), 146),
                    StringDecoder.decode(
                        byteArrayOf(),
                        82
                    ) + item
                )
                val adData = ConnectionWorker(RequestConfig(item.name), item)
                AdCacheManager.getInstance().add(adData)
            }
        }
    }
}
