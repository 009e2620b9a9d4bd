/*
 * Routes the app's startup and ad calls, received through EventSink, to shared singletons such as
 * RemoteConfigManager, AdManager, RulesProvider, AdCache and JobQueue. The URL-based methods share
 * one pattern. They take the current session from RulesProvider and look up a ReadEntry for the
 * URL. If either is missing, they log the failure and return a fallback. Otherwise they hand the
 * entry to AdCache, a LifecycleBinder, a FloatingEntryManager or a ConnectionWorker. The class
 * keeps no per-instance state, so each call reads the session again.
 */
package app.control.startup

import app.base.ads.manager.impl.AdManager
import app.base.ads.util.prefs.PrefsStore
import app.base.config.manager.DebugLogManager
import ad.manager.RemoteConfigManager
import app.control.sdk.api.log.logError
import app.control.sdk.api.log.logInfo
import app.analytics.impl.EventSink
import app.analytics.impl.JobQueue
import app.ui.banner.state.BannerEvent
import app.ui.banner.state.BaseBannerController
import app.ads.nativead.data.AdItemList
import app.ads.nativead.data.BannerEventType
import app.control.sdk.api.service.banner.request.ReadEntry
import app.ads.nativead.data.RequestConfig
import app.control.sdk.api.service.floating.FloatingEntry
import app.control.sdk.api.service.floating.FloatingWindow
import app.ui.title.TitleStore
import app.analytics.impl.RulesProvider
import app.crypto.aes.AppContextHolder
import app.cache.observer.Consumer2
import app.cache.observer.StoredValue
import app.ads.cache.AdCache
import app.ads.cache.ConnectionWorker
import app.lifecycle.queue.LifecycleBinder
import app.control.startup.impl.prepared.CachedAd
import app.text.cipher.core.impl.TextCipher
import app.text.format.builder.DecodedTextBuilder
import android.content.Context
import android.text.TextUtils
import com.codec.text.decoder.StringDecoder

class StartupManager : EventSink {
    companion object {
        @JvmField
        val tag: String = TextCipher.decode(byteArrayOf(), 208)
    }

    /**
     * Reads the stored device id from PrefsStore, defaulting to an empty string. It always loads
     * the asset mappings first. It then reports device info only when the id is null or empty, so
     * a device with an id already saved skips the report.
     */
    override fun initAds() {
        val deviceId: String? = PrefsStore.getString(
            TextCipher.decode(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 200), ""
        )
        val remoteConfigManager: RemoteConfigManager = RemoteConfigManager.sharedInstance()
        val ctx: AppContextHolder = AppContextHolder
        remoteConfigManager.loadAssetMappings(ctx.getApplication())

        if (TextUtils.isEmpty(deviceId)) {
            RemoteConfigManager.sharedInstance().reportDeviceInfo(ctx.getApplication())
        }
    }

    /**
     * Delegates directly to the remote config singleton with no checks.
     */
    override fun applyRemoteConfig() {
        RemoteConfigManager.sharedInstance().pickAndApply()
    }

    /**
     * Forwards the message to the DebugLogManager singleton.
     */
    override fun logDebug(message: String) {
        DebugLogManager.getManager().logDebug(message)
    }

    /**
     * Clears ad state held by the AdManager singleton; this object holds none of its own.
     */
    override fun resetSession() {
        AdManager.getInstance().resetAdState()
    }

    /**
     * Returns 0 in both failure cases, when there is no session or no entry for the URL, each
     * after logging. Callers therefore cannot tell a failed lookup from an entry that simply has
     * nothing ready.
     */
    override fun getReadyCount(url: String): Int {
        val item: AdItemList? = RulesProvider.getInstance().getCurrentSession()
        if (item == null) {
            TitleStore.logError(
                StringDecoder.decode(byteArrayOf(), 150),
                StringDecoder.decode(byteArrayOf(), 12)
            )
            return 0
        }

        // Uses the same findItem(url, 0) lookup as every other URL-based method here.
        val entry: ReadEntry? = item.findItem(url, 0)
        if (entry == null) {
            TitleStore.logError(
                TextCipher.decode(byteArrayOf(), 44),
                StringDecoder.decode(byteArrayOf(), 185)
            )
            return 0
        }

        return AdCache.getInstance().countReady(entry)
    }

    /**
     * Each failed stage yields its own error StoredValue: no session, no entry for the URL (its
     * message includes the URL), or nothing prepared by AdCache. Only when all three succeed is a
     * LifecycleBinder bound to ctx returned as the value.
     */
    override fun fetchStoredValue(ctx: Context, url: String): StoredValue<BaseBannerController> {
        val item: AdItemList? = RulesProvider.getInstance().getCurrentSession()
        val result: StoredValue<BaseBannerController>? = if (item == null) {
            StoredValue.error(TextCipher.decode(byteArrayOf(), 91))
        } else {
            val entry: ReadEntry? = item.findItem(url, 0)
            if (entry == null) {
                val builder = StringBuilder()
                DecodedTextBuilder.appendDecoded(byteArrayOf(), 158, builder, url)
                StoredValue.error(
                    builder.append(StringDecoder.decode(byteArrayOf(), 31)).toString()
                )
            } else {
                // A null result from prepareEntry means AdCache had nothing to prepare for this
                // entry, which takes the error branch.
                val controller: CachedAd? =
                    AdCache.getInstance().prepareEntry(entry)
                if (controller == null) {
                    StoredValue.error(StringDecoder.decode(byteArrayOf(), 210))
                } else {
                    // The binder shows the prepared ad before it is wrapped, so the caller
                    // receives a binder that is already displaying.
                    val binder: LifecycleBinder = LifecycleBinder(ctx)
                    binder.show(controller)
                    StoredValue.withValue(binder)
                }
            }
        }
        // Fall back to an error result if no value was produced
        return result ?: StoredValue.error(StringDecoder.decode(byteArrayOf(), 167))
    }

    /**
     * Each of the three failures is reported twice, once to TitleStore.logError and once as an
     * ERROR BannerEvent to the consumer, and then the method returns null. The failures are no
     * session, no entry for item.url, and a window mismatch. A non-null result means the entry
     * matched the given window.
     */
    override fun showFloating(
        item: RequestConfig,
        title: FloatingWindow,
        event: Consumer2<BannerEvent<RequestConfig>>
    ): FloatingEntry? {
        val flt: AdItemList? = RulesProvider.getInstance().getCurrentSession()
        if (flt == null) {
            TitleStore.logError(
                StringDecoder.decode(byteArrayOf(), 225),
                TextCipher.decode(byteArrayOf(), 127)
            )
            event.accept(
                BannerEvent(
                    item,
                    BannerEventType.ERROR,
                    TextCipher.decode(byteArrayOf(), 0)
                )
            )
            return null
        }

        val entry: ReadEntry? = flt.findItem(item.url, 0)
        if (entry == null) {
            TitleStore.logError(
                StringDecoder.decode(byteArrayOf(), 231),
                DecodedTextBuilder.decodeToString(
                    byteArrayOf(), 101,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 147)).append(item.url)
                )
            )
            event.accept(
                BannerEvent(
                    item,
                    BannerEventType.ERROR,
                    DecodedTextBuilder.decodeToString(
                        byteArrayOf(), 113,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 204)).append(item.url)
                    )
                )
            )
            return null
        }

        // The event consumer is passed into the entry, so later events for this request go to the
        // same sink that receives the errors here.
        val entryFloatingEntry: BaseFloatingEntry =
            FloatingEntryManager(item, entry, event)
        // If the new entry does not match the window, it is discarded and never returned.
        if (entryFloatingEntry.matches(title)) {
            return entryFloatingEntry
        } else {
            TitleStore.logError(
                TextCipher.decode(byteArrayOf(), 68),
                DecodedTextBuilder.decodeToString(
                    byteArrayOf(), 214,
                    StringBuilder().append(TextCipher.decode(byteArrayOf(), 21)).append(item.url)
                )
            )
            event.accept(
                BannerEvent(
                    item,
                    BannerEventType.ERROR,
                    DecodedTextBuilder.finishDecoded(
                        byteArrayOf(), 170,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 75)).append(item.url)
                    )
                )
            )
            return null
        }
    }

    /**
     * Returns false, after logging and sending an ERROR event, when the session or the entry is
     * missing. It returns true as soon as a ConnectionWorker has been built and prepared. True
     * therefore means the request was started, not that it succeeded.
     */
    override fun dispatchRequest(
        cfg: RequestConfig,
        sink: Consumer2<BannerEvent<RequestConfig>>
    ): Boolean {
        val data: AdItemList? = RulesProvider.getInstance().getCurrentSession()
        if (data == null) {
            TitleStore.logError(
                StringDecoder.decode(byteArrayOf(), 47),
                TextCipher.decode(byteArrayOf(), 240)
            )
            sink.accept(
                BannerEvent(
                    cfg,
                    BannerEventType.ERROR,
                    StringDecoder.decode(byteArrayOf(), 166)
                )
            )
            return false
        }

        val url: String = cfg.url
        val match: ReadEntry? = data.findItem(url, 0)
        if (match == null) {
            // The log message is assembled in its own builder, with the URL added by decodeInto,
            // before decodeToString completes it.
            val logTag: String = StringDecoder.decode(byteArrayOf(), 240)
            val builder = StringBuilder()
            DecodedTextBuilder.decodeInto(byteArrayOf(), 131, builder, url)
            TitleStore.logError(
                logTag,
                DecodedTextBuilder.decodeToString(byteArrayOf(), 190, builder)
            )
            // A fresh builder keeps the event message separate from the text already built for the
            // log.
            val builder1 = StringBuilder()
            DecodedTextBuilder.decodeInto(byteArrayOf(), 197, builder1, url)
            sink.accept(
                BannerEvent(
                    cfg,
                    BannerEventType.ERROR,
                    DecodedTextBuilder.decodeToString(byteArrayOf(), 246, builder1)
                )
            )
            return false
        }

        val worker: ConnectionWorker = ConnectionWorker(cfg, match, sink)
        // prepare is called right after construction and is not awaited. The sink handed to the
        // worker is the caller's own.
        worker.prepare()
        return true
    }

    override fun resumeService() {
        AdManager.getInstance().resumeService()
    }

    /**
     * Only URLs that JobQueue marks as eligible go further. Ineligible ones are logged and
     * rejected with false. For an eligible URL, a request is dispatched and true is returned even
     * if dispatchRequest itself returns false.
     */
    override fun isAllowedHost(url: String): Boolean {
        if (!JobQueue.getInstance().isEligibleType(url)) {
            val logTag: String = StringDecoder.decode(byteArrayOf(), 28)
            val builder = StringBuilder()
            DecodedTextBuilder.appendDecoded(byteArrayOf(), 98, builder, url)
            TitleStore.logError(
                logTag,
                DecodedTextBuilder.decodeToString(byteArrayOf(), 14, builder)
            )
            return false
        } else {
            // The consumer only logs each BannerEvent it receives by appending it to a fixed
            // prefix, so the caller gets no event callback.
            dispatchRequest(RequestConfig(url), Consumer2<BannerEvent<RequestConfig>> { result ->
                TitleStore.logInfo(
                    TextCipher.decode(byteArrayOf(), 164),
                    TextCipher.decode(byteArrayOf(), 136) + result
                )
            })
            return true
        }
    }

    /**
     * Delegates error clearing to the AdManager singleton.
     */
    override fun clearErrors() {
        AdManager.getInstance().clearErrors()
    }
}
