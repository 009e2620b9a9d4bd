/*
 * Wraps one ad placement as a renderer that builds a media view from the ad data the manager holds
 * for that placement, and decides how to open the ad when it is shown. canShow either registers
 * the listener and hands media-capable types to showAdOrView or showView, or asks the manager to
 * open the ad directly and drops the slot's queued job. onAdReady records the impression once,
 * guarded by an atomic flag, and onRelease reads that flag to choose between destroying and
 * completing the placement and merely clearing its in-use state. The built view is held through a
 * soft reference, so createAdParams can rebuild it after the garbage collector clears it.
 */
package app.network.logging

import app.cache.observer.BiConsumer2
import app.crypto.aes.DisplayUtils
import app.analytics.impl.JobQueue
import app.ads.core.render.base.registry.RendererRegistry
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.ads.nativead.view.AdCallback
import app.ui.banner.state.GridCell
import app.ui.title.TitleStore
import app.log.pretty.PrettyLogger
import app.net.session.handler.TaskRequest
import app.ads.render.BaseAdRenderer
import app.sync.WebRequestHelper
import ad.manager.AdSlot2
import ad.sdk.core.manager.AdManager
import app.text.builder.support.StringAppender
import ad.text.format.TextHelper
import com.priledor.holder.builder.LayoutHolder
import com.app.feed.base.AdConstants
import com.textcodec.runtime.impl.StringDecoder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class NativeMediaView(val config: TypeDescriptor, placement: AdSlot2) : BaseAdRenderer() {
    val slotId: Int = placement.getSlotId()
    /**
     * The tag ends with the config name and a closing bracket, so each debug line names the ad
     * type it came from.
     */
    private val logTag: String = "${StringDecoder.decode(byteArrayOf(), 96)}${config.name}]"
    override val priority: Int = placement.getPriority()
    val placement: AdSlot2
    /**
     * Set only by onAdReady; onRelease reads it to tell a shown placement from one that never
     * appeared.
     */
    private val started = AtomicBoolean(false)
    /**
     * A soft reference lets the view be collected under memory pressure; viewType and
     * getShownState then report 0 and createAdParams builds a new one.
     */
    private var cachedView: SoftReference<GridCell>? = null

    init {
        this.placement = placement
    }

    /**
     * Throws instead of returning null when the manager holds no data for this placement.
     */
    override val adSource: AdConstants
        get() = AdManager.getManager().getAdData(placement)
            ?: throw Exception(TextHelper.decode(byteArrayOf(), 177))

    override fun onAdReady(): Boolean {
        // compareAndSet makes the impression, consume, registry and job-removal steps run only on
        // the first call, even with concurrent callers; later calls skip them but still return
        // true.
        if (started.compareAndSet(false, true)) {
            PrettyLogger.debug(TitleStore, logTag, TextHelper.decode(byteArrayOf(), 225))
            placement.reportImpression()
            placement.markConsumed()
            RendererRegistry.getInstance().register(config.unitId, this)
            JobQueue.getInstance().removeById(placement.getSlotId())
        }
        return true
    }

    override val type: String get() = placement.getType()

    fun getAdRequest(): AdSlot2 = placement

    override fun canShow(
        host: RequestConfig,
        showConfig: FloatingHost,
        listener: TaskRequest?
    ): Boolean {
        // The same type check also picks the cleanup path in onRelease.
        val isMediaAd = WebRequestHelper.isSupported(config.type)

        val builder = StringBuilder()
            .append(TextHelper.decode(byteArrayOf(), 88)).append(host.url)
        PrettyLogger.debug(
            TitleStore,
            logTag,
            StringAppender.buildDecoded(byteArrayOf(), 184, builder, isMediaAd)
        )

        if (isMediaAd) {
            // The listener is stored per placement before showing; onRelease replaces it with
            // null.
            AdManager.getManager().putListenerById(placement, listener)

            // A host whose default spec is an AdCallback goes through showAdOrView; any other host
            // goes through showView.
            return if (host.defaultSpec is AdCallback) {
                showAdOrView(host, showConfig, listener)
            } else {
                showView(host, showConfig, listener)
            }
        }

        AdManager.getManager().openAd(
            host.url,
            placement,
            showConfig,
            listener
        )
        // As in onAdReady, the slot's pending job is removed once the ad has been handed off.
        JobQueue.getInstance().removeById(placement.getSlotId())
        return true
    }

    override val viewType: Int
        get() {
        val view = cachedView?.get() ?: return 0
        return view.type
    }

    fun setInUse(flag: Boolean) {
        // true maps to 1 and false to 0; isMuted reads the same state, so setMuted and setInUse
        // change the same value and isMuted is true exactly when it is 1.
        placement.setInUseState(if (flag) 1 else 0)
    }

    val isMuted: Boolean get() = placement.getInUseState() == 1

    fun setMuted(flag: Boolean) = setInUse(flag)

    val isReady: Boolean get() = placement.isAvailable()

    fun start(host: RequestConfig, showConfig: FloatingHost, listener: TaskRequest?): Boolean = canShow(host, showConfig, listener)

    override fun createAdParams(context: Context, lang: String, owner: LifecycleOwner?, listener: TaskRequest?): GridCell {
        // A cached view is returned as is, so lang, owner and listener are ignored and the ad key
        // is not updated on this path.
        val existing = cachedView?.get()
        if (existing != null)
            return existing

        val ok = AdManager.getManager().getAdData(placement)
        val data = ok ?: throw Exception(TextHelper.decode(byteArrayOf(), 29))

        this.placement.setAdKey(lang)

        val view = createMediaView(context, data, owner, listener)
        cachedView = SoftReference(view)
        return view
    }

    fun getAdConfig(): TypeDescriptor = config

    fun getShownState(): Int {
        val view = cachedView?.get() ?: return 0
        return view.state
    }

    override fun onRelease() {
        super.onRelease()
        AdManager.getManager().putListenerById(placement, null)
        val isMediaAd = WebRequestHelper.isSupported(config.type)
        if (isMediaAd) {
            // Clearing the cache makes the next createAdParams build a fresh view for media types.
            cachedView = null
            PrettyLogger.debug(
                TitleStore,
                logTag,
                "${TextHelper.decode(byteArrayOf(), 68)}${started.get()}"
            )

            // A shown placement is destroyed and completed; one never shown only gives up its
            // in-use state, leaving the placement undestroyed.
            if (started.get()) {
                AdManager.getManager().destroyAd(placement)
                placement.complete()
            } else {
                setInUse(false)
            }
        } else {
            // Non-media types are destroyed whether or not they were shown.
            AdManager.getManager().destroyAd(placement)
        }
    }

    private fun createMediaView(
        context: Context,
        data: AdConstants,
        owner: LifecycleOwner?,
        listener: TaskRequest?
    ): GridCell {
        val adSlot = placement.getSlotId()
        // Create Native Ad Params
        val appName = data.getTitle() ?: ""
        val size = data.getDescription() ?: ""
        val label = data.getCallToAction() ?: StringDecoder.decode(byteArrayOf(), 20)
        // Picks a random entry from the image list, then the single image URL, then empty; an
        // empty list makes randomOrNull return null, so it falls back to getImageUrl.
        val body = data.getImageUrls()?.randomOrNull() ?: data.getImageUrl() ?: ""
        // Uses the single image URL when it is non-empty, otherwise the same value chosen for
        // body.
        val cta = data.getImageUrl()?.takeIf { !it.isNullOrEmpty() } ?: body
        val drawable = data.getLogo()
        // Three decoded media-type strings map to 2, 3 and 1; any other value, null included, maps
        // to 4.
        val mediaType = when (data.getMediaType()) {
            TextHelper.decode(byteArrayOf(), 238) -> 2
            StringDecoder.decode(byteArrayOf(), 239) -> 3
            TextHelper.decode(byteArrayOf(), 88) -> 1
            else -> 4
        }

        // A media view supplied by the ad data is preferred; only without one is a view built from
        // the body URL.
        val adView = data.getMediaView() ?: run {
            PrettyLogger.debug(TitleStore, logTag, StringDecoder.decode(byteArrayOf(), 86))
            MediaViewSupport.createView(context, body, mediaType, owner)
        }

        // Create default Media View Params
        val params = GridCell(
            adSlot,
            appName,
            size,
            adView,
            mediaType,
            data.getImageUrls(),
            label,
            cta,
            drawable
        )

        // Read the two float extras of the placement, 0 when missing or not a number
        val ratioW = placement.getExtras()[StringDecoder.decode(byteArrayOf(), 69)] as String?
        val ratioWidth = ratioW?.toFloatOrNull() ?: 0f

        val ratioH = placement.getExtras()[StringDecoder.decode(byteArrayOf(), 207)] as String?
        val ratioHeight = ratioH?.toFloatOrNull() ?: 0f

        // Apply the converted sizes to the params
        params.cursor = DisplayUtils.dpToPx(ratioWidth)
        // Width goes to cursor and height to state, both converted from dp; for example "12.5"
        // becomes dpToPx(12.5f) and "abc" becomes dpToPx(0f). getShownState returns this state
        // value.
        params.state = DisplayUtils.dpToPx(ratioHeight)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 69, builder, mediaType)
        PrettyLogger.debug(
            TitleStore,
            logTag,
            builder.append(TextHelper.decode(byteArrayOf(), 21)).append(ratioWidth)
                .append(TextHelper.decode(byteArrayOf(), 20)).append(ratioHeight)
                .toString()
        )

        // The source name is lowercased with the default locale, or empty when absent.
        params.pendingKey = placement.getSourceName()?.lowercase(Locale.getDefault()) ?: ""
        // Runs later with the container and its child views; each view id is read from the params
        // extras and becomes 0 when missing or not an Int.
        params.parentViews = (object : BiConsumer2<ViewGroup, List<View>> {
            override fun accept(container: ViewGroup, views: List<View>) {
                // This value is read but not applied to the builder
                params.getExtra(StringDecoder.decode(byteArrayOf(), 60)) as? Int

                val tag = LayoutHolder.Builder(container)
                    .setFooterId(
                        params.getExtra(StringDecoder.decode(byteArrayOf(), 53)) as? Int ?: 0
                    )
                    .setIconId(
                        params.getExtra(StringDecoder.decode(byteArrayOf(), 49)) as? Int ?: 0
                    )
                    .setMessageId(
                        params.getExtra(TextHelper.decode(byteArrayOf(), 231)) as? Int ?: 0
                    )
                    .setCloseId(
                        params.getExtra(StringDecoder.decode(byteArrayOf(), 187)) as? Int ?: 0
                    )
                    .setButtonId(
                        params.getExtra(StringDecoder.decode(byteArrayOf(), 119)) as? Int ?: 0
                    )
                    .setConfirmId(
                        params.getExtra(TextHelper.decode(byteArrayOf(), 237)) as? Int ?: 0
                    )
                    .build()

                // -1 is MATCH_PARENT, so the views fill the container both ways before being
                // attached under the built holder.
                data.addToParent(
                    container,
                    views,
                    FrameLayout.LayoutParams(-1, -1)
                )

                data.attachView(
                    tag,
                    views,
                    FrameLayout.LayoutParams(-1, -1)
                )
            }

        })
        // A click notifies the listener when one exists, and completes the placement in either
        // case.
        params.clickListener = (View.OnClickListener {
            listener?.onAdClick(placement)
            getAdRequest().complete()
        })
        return params
    }
}
