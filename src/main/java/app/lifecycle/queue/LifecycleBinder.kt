/*
 * Shows a native media ad in a banner controller and ties its lifetime to the lifecycle owner
 * found from the context. show() builds ad params around a MessageCallback, binds them, mutes the
 * ad, observes the owner, registers the callback under the ad's placement and keeps the ad as
 * current. The callback logs each ad state and forwards mappable ones as banner events. onDestroy
 * emits EMPTY at most once, and reset() detaches the observer and releases the current ad.
 */
package app.lifecycle.queue

import ad.sdk.core.manager.AdManager
import ad.text.codec.ByteStringDecoder
import ad.text.format.TextHelper
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.nativead.data.BannerEventType
import app.control.startup.ContextResolver
import app.log.pretty.PrettyLogger
import app.net.session.handler.TaskRequest
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.settings.AppSettings
import app.ui.banner.state.BaseBannerController
import app.ui.title.TitleStore
import com.text.crypto.decoder.StringDecoder

class LifecycleBinder(
    val context: Context
) : BaseBannerController(context), LifecycleObserver {

    companion object {
        @JvmField
        val TAG2 = StringDecoder.decode(byteArrayOf(), 166)
    }

    /**
     * Set only when show() succeeds and cleared by reset(), so onDismissed and reset do nothing
     * while it is null.
     */
    private var currentAd: NativeMediaView? = null

    /**
     * Resolved afresh on each call, so reset() removes the observer from whatever owner the
     * context gives at that moment.
     */
    private fun findOwner(): LifecycleOwner? {
        return ContextResolver.findLifecycleOwner(context)
    }

    // Binds the ad, follows the owner's lifecycle and registers the callback for the ad's placement.
    fun show(ad: NativeMediaView): Boolean {
        // Any exception yields false without undoing steps already taken, such as bind, and leaves
        // currentAd unchanged.
        return try {
            val descriptor = ad.config
            val owner = findOwner()

            // The callback's task id is the descriptor name, the same name passed to
            // createAdParams.
            val callback = MessageCallback(descriptor.name)
            val adParams = ad.createAdParams(context, descriptor.name, owner, callback)

            bind(descriptor, adParams)
            ad.setMuted(true)

            // With no owner the binder is not registered, so it receives no ON_DESTROY.
            owner?.lifecycle?.addObserver(this)

            AdManager.getManager().putListenerById(ad.placement, callback)
            currentAd = ad
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onDismissed() {
        currentAd?.onAdReady()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        PrettyLogger.log(
            TitleStore,
            ByteStringDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 2)
        )
        // compareAndSet lets only the first destroy emit EMPTY, even if destroy arrives repeatedly
        // or on several threads.
        if (destroyed.compareAndSet(false, true)) {
            emit(BannerEventType.EMPTY, "")
        }
    }

    override fun reset() {
        findOwner()?.lifecycle?.removeObserver(this)
        currentAd?.onRelease()
        currentAd = null
    }

    inner class MessageCallback(taskId: String) : TaskRequest(taskId) {
        override fun applyState(state: AdEvent, taskId: String) {
            // The base TaskRequest handling runs before this class logs or emits anything.
            super.applyState(state, taskId)
            val tag = StringDecoder.decode(byteArrayOf(), 4)
            val message = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 178)).append(state)
            PrettyLogger.log(
                AppSettings,
                tag,
                TextHelper.appendBytesStringTwo(byteArrayOf(), 25, message, taskId)
            )
            // Forward the state to listeners only when it maps to a banner event.
            val mappedEventType = state.eventType
            if (mappedEventType != null) {
                emit(mappedEventType, taskId)
            }
        }
    }
}
