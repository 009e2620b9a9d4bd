/*
 * Runs one native ad session as a lifecycle task and reports its events to the caller as banner
 * events. The ad session is built lazily, and its event callback feeds `transition`, which passes
 * typed events on to `callback` tagged with `host`. Calling `onReady` prepares the session.
 * Calling `performStart` checks that a media view and an accepting banner exist before handing off
 * to the view.
 */
package app.control.startup

import com.strings.runtime.text.StringDecoder
import sdk.text.codec.strings.internal.decoder.Decoder
import app.cache.observer.BiConsumer2
import app.cache.observer.Consumer2
import app.log.pretty.PrettyLogger
import app.ui.banner.state.BannerEvent
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.ui.title.TitleStore
import ads.session.base.AbstractAdSession
import ads.session.base.DefaultAdSession
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView

class SessionTracker(
    private val host: RequestConfig,
    private val descriptor: TypeDescriptor,
    private val callback: Consumer2<BannerEvent<RequestConfig>>
) : LifecycleTask(host.owner) {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), 210) + descriptor.name + "]"

    /**
     * Nothing is built until `session` is first read. Every event the session reports comes back
     * through `transition`.
     */
    private val sessionLazy: Lazy<AbstractAdSession> = lazy {
        DefaultAdSession(host, descriptor, object : BiConsumer2<AdEvent, String> {
            override fun accept(event: AdEvent, s: String) {
                transition(event, s)
            }
        })
    }

    override val session: AbstractAdSession
        get() = sessionLazy.value

    /**
     * Returns false, with a log entry, if the session has no media view, there is no current
     * banner, or the banner rejects this task's `toString()`. It throws if the session is still
     * loading. Otherwise the result comes from the media view's `start`.
     */
    override fun performStart(): Boolean {
        PrettyLogger.log(TitleStore, TAG, Decoder.decode(byteArrayOf(), 133))
        val nativeVideoView: NativeMediaView = session.session ?: run {
            PrettyLogger.log(TitleStore, TAG, Decoder.decode(byteArrayOf(), 65))
            return false
        }
        val banner = stateHolder.currentBanner() ?: run {
            PrettyLogger.log(TitleStore, TAG, Decoder.decode(byteArrayOf(), 0))
            return false
        }
        if (!banner.accepts(toString())) {
            PrettyLogger.log(TitleStore, TAG, StringDecoder.decode(byteArrayOf(), 210))
            return false
        }
        if (session.isLoading()) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 23))
        }
        return nativeVideoView.start(host, stateHolder, session)
    }

    override fun close() {
        super.close()
        // Reading `session` here creates it if it was never used, and then closes it.
        session.close()
    }

    override fun onReady() {
        PrettyLogger.log(TitleStore, TAG, Decoder.decode(byteArrayOf(), 35))
        session.prepare()
    }

    override fun transition(event: AdEvent, errorCode: String) {
        super.transition(event, errorCode)
        val bannerEventType = event.eventType
        // Events with a null `eventType` go through the base `transition` but are never forwarded
        // to `callback`.
        if (bannerEventType != null) {
            callback.accept(
                BannerEvent<RequestConfig>(
                    host,
                    bannerEventType,
                    errorCode
                )
            )
        }
    }

}
