/*
 * Bases an ad session on a task request keyed by the descriptor's name, holding its request config
 * and descriptor. Assigning a session logs its slot id, stores it, and for a non-null value binds
 * its placement with the config. Closing calls finish, and dispatched events go to publishEvent.
 * Subclasses supply priority, expiry refresh, height and timeout.
 */
package ads.session.base

import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.log.pretty.PrettyLogger
import app.net.session.handler.TaskRequest
import app.network.logging.AdEvent
import app.network.logging.NativeMediaView
import app.strings.keyed.KeyedDecoder
import app.sync.WebRequestHelper
import app.ui.title.TitleStore
import com.strings.codec.runtime.StringDecoder

abstract class AbstractAdSession(
    open val config: RequestConfig,
    adData: TypeDescriptor
) : TaskRequest(adData.name),
    AdEntry {

    open val adInfo: TypeDescriptor = adData

    /**
     * Reads through adInfo, so a subclass that overrides adInfo also changes what adData returns.
     */
    override val adData: TypeDescriptor
        get() = adInfo

    open override var session: NativeMediaView? = null
        set(value) {
            PrettyLogger.log(TitleStore, KeyedDecoder.decode(byteArrayOf(), 87),
                KeyedDecoder.decode(byteArrayOf(), 201) + value?.slotId)
            field = value
            // A null assignment clears the field without binding anything.
            value?.let {
                WebRequestHelper.AdTracker.bindPlacement(it.placement, config)
            }
        }

    abstract override val priority: Int
    abstract override fun refreshExpiry()
    abstract override val height: Int
    abstract override val timeout: Int

    /** Starts loading: reports READY, then its time to live runs while it waits in the ad cache queue. */
    fun prepare() {
        transition(AdEvent.READY)
        refreshExpiry()
    }

    override fun close() {
        finish()
    }

    override fun dispatchEvent(event: AdEvent, extra: String) {
       publishEvent(event, extra)
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 169)
    }
}
