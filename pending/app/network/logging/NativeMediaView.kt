package app.network.logging

import app.cache.observer.BiConsumer2
import app.crypto.aes.DisplayUtils
import app.analytics.impl.JobQueue
import app.ads.common.sdk.ad.container.MediaAdContainer
import app.ads.common.sdk.ad.log.LogCategory
import app.ads.common.sdk.ad.nativead.NativeAdParams
import app.ads.common.sdk.ad.nativead.config.AdData
import app.ads.common.sdk.ad.nativead.config.SyleFen
import app.log.pretty.PrettyLogger
import app.ads.core.render.base.listener.AdEventListener
import app.ads.core.render.base.registry.RendererRegistry
import app.ads.render.BaseAdRenderer
import app.ads.core.render.type.support.AdTypes
import app.mediation.sdk.manager.AdRequest
import app.mediation.sdk.manager.MediationManager
import app.text.builder.support.StringAppender
import ad.text.format.TextHelper
import com.adview.layout.binder.AdDisplayView
import com.nativeads.api.model.AdConstants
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

class NativeMediaView(private val config: AdData, placement: AdRequest) : BaseAdRenderer() {
    private val slotId: Int = placement.getSlotId()
    private val logTag: String = "${StringDecoder.decode(byteArrayOf(), 96)}${config.getName()}]"
    private val priority: Int = placement.getPriority()
    private val placement: AdRequest
    private val started = AtomicBoolean(false)
    private var cachedView: SoftReference<NativeAdParams>? = null

    init {
        this.placement = placement
    }

    override fun getAdSource(): AdConstants {
        return MediationManager.getInstance().getAdData(placement)
            ?: throw Exception(TextHelper.decode(byteArrayOf(), 177))
    }

    override fun onAdReady(): Boolean {
        if (started.compareAndSet(false, true)) {
            PrettyLogger.debug(LogCategory.AD, logTag, TextHelper.decode(byteArrayOf(), 225))
            placement.reportImpression()
            placement.markConsumed()
            RendererRegistry.getInstance().register(config.getUnitId(), this)
            JobQueue.getInstance().removeById(placement.getSlotId())
        }
        return true
    }

    fun getSlotId(): Int = slotId

    override fun getType(): String = placement.getType()

    fun getAdRequest(): AdRequest = placement

    override fun showAd(
        host: SyleFen,
        showConfig: ShowConfig,
        listener: AdEventListener
    ): Boolean {
        val isMediaAd = AdTypes.isMediaType(config.getType())

        val builder = StringBuilder()
            .append(TextHelper.decode(byteArrayOf(), 88)).append(host.getScene())
        PrettyLogger.debug(
            LogCategory.AD,
            logTag,
            StringAppender.buildDecoded(byteArrayOf(), 184, builder, isMediaAd)
        )

        if (isMediaAd) {
            MediationManager.getInstance().setListener(placement, listener)

            return if (host.getContainer() is MediaAdContainer) {
                showInMediaContainer(host, showConfig, listener)
            } else {
                showInHost(host, showConfig, listener)
            }
        }

        MediationManager.getInstance().show(
            host.getScene(),
            placement,
            showConfig,
            listener
        )
        JobQueue.getInstance().removeById(placement.getSlotId())
        return true
    }

    fun getPriority(): Int = priority

    override fun getShownSlotId(): Int {
        val view = cachedView?.get() ?: return 0
        return view.getSlotId()
    }

    fun setInUse(flag: Boolean) {
        placement.setInUseState(if (flag) 1 else 0)
    }

    fun isInUse(): Boolean = placement.getInUseState() == 1

    override fun createAdParams(context: Context, lang: String, owner: LifecycleOwner?, listener: AdEventListener?): NativeAdParams {
        val existing = cachedView?.get()
        if (existing != null)
            return existing

        val ok = MediationManager.getInstance().getAdData(placement)
        val data = ok ?: throw Exception(TextHelper.decode(byteArrayOf(), 29))

        this.placement.setLanguage(lang)

        val view = createMediaView(context, data, owner, listener)
        cachedView = SoftReference(view)
        return view
    }

    fun getAdConfig(): AdData = config

    override fun getShownState(): Int {
        val view = cachedView?.get() ?: return 0
        return view.getState()
    }

    override fun destroy() {
        super.destroy()
        MediationManager.getInstance().setListener(placement, null)
        val isMediaAd = AdTypes.isMediaType(config.getType())
        if (isMediaAd) {
            cachedView = null
            PrettyLogger.debug(
                LogCategory.AD,
                logTag,
                "${TextHelper.decode(byteArrayOf(), 68)}${started.get()}"
            )

            if (started.get()) {
                MediationManager.getInstance().release(placement)
                placement.complete()
            } else {
                setInUse(false)
            }
        } else {
            MediationManager.getInstance().release(placement)
        }
    }

    fun isAvailable(): Boolean = placement.isAvailable()

    private fun createMediaView(
        context: Context,
        data: AdConstants,
        owner: LifecycleOwner?,
        listener: AdEventListener?
    ): NativeAdParams {
        val adSlot = placement.getSlotId()
        // Create Native Ad Params
        val appName = data.getTitle() ?: ""
        val size = data.getDescription() ?: ""
        val label = data.getCallToAction() ?: StringDecoder.decode(byteArrayOf(), 20)
        val body = data.getImageUrls()?.randomOrNull() ?: data.getImageUrl() ?: ""
        val cta = data.getImageUrl()?.takeIf { !it.isNullOrEmpty() } ?: body
        val drawable = data.getIcon()
        val mediaType = when (data.getMediaType()) {
            TextHelper.decode(byteArrayOf(), 238) -> 2
            StringDecoder.decode(byteArrayOf(), 239) -> 3
            TextHelper.decode(byteArrayOf(), 88) -> 1
            else -> 4
        }

        val adView = data.getMediaView() ?: run {
            PrettyLogger.debug(LogCategory.AD, logTag, StringDecoder.decode(byteArrayOf(), 86))
            MediaViewSupport.createView(context, body, mediaType, owner)
        }

        // Create default Media View Params
        val params = NativeAdParams(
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
        params.setMediaWidth(DisplayUtils.dpToPx(ratioWidth))
        params.setMediaHeight(DisplayUtils.dpToPx(ratioHeight))
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 69, builder, mediaType)
        PrettyLogger.debug(
            LogCategory.AD,
            logTag,
            builder.append(TextHelper.decode(byteArrayOf(), 21)).append(ratioWidth)
                .append(TextHelper.decode(byteArrayOf(), 20)).append(ratioHeight)
                .toString()
        )

        params.setSourceName(placement.getSourceName()?.lowercase(Locale.getDefault()) ?: "")
        params.setLayoutBinder(object : BiConsumer2<ViewGroup, List<View>> {
            override fun accept(container: ViewGroup, views: List<View>) {
                // This value is read but not applied to the builder
                params.getExtra(StringDecoder.decode(byteArrayOf(), 60)) as? Int

                val tag = AdDisplayView.Builder(container)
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

                data.registerContainer(
                    container,
                    views,
                    FrameLayout.LayoutParams(-1, -1)
                )

                data.registerViews(
                    tag,
                    views,
                    FrameLayout.LayoutParams(-1, -1)
                )
            }

        })
        params.setOnClickListener(View.OnClickListener {
            listener?.onAdClicked()
            getAdRequest().complete()
        })
        return params
    }
}
