/*
 * Drives one banner's lifecycle. bind stores the descriptor and navigator and builds the request
 * config. attach supplies the view and the event consumer. emit logs each event and passes it to
 * the consumer if one is set. COMPLETED and FAILED events also reset the controller and hide the
 * view.
 */
package app.ui.banner.state

import android.content.Context
import android.view.View
import app.text.codec.strings.keyed.KeyDecoder
import app.text.format.builder.StringBuilderDecoder
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.data.TypeDescriptor
import app.settings.AppSettings
import app.cache.observer.Consumer2
import com.protect.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseBannerController(context: Context) {

    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 41)
    }

    lateinit var content: TypeDescriptor

    lateinit var message: RequestConfig

    lateinit var navigator: GridCell

    private var view: View? = null

    var consumer: Consumer2<BannerEvent<RequestConfig>>? = null

    /**
     * Only reset sets this, and this class never clears it, so isDestroyed stays true afterwards.
     */
    var destroyed = AtomicBoolean(false)

    fun isDestroyed() = destroyed.get()

    abstract fun onDismissed()

    fun bind(content: TypeDescriptor, navigator: GridCell) {
        this.content = content
        this.navigator = navigator
        // The request config is built from the descriptor's name, so binding again replaces it.
        message = RequestConfig(content.name)
    }

    fun attach(view: View, consumer: Consumer2<BannerEvent<RequestConfig>>) {
        this.view = view
        this.consumer = consumer
    }

    /**
     * Marks the controller destroyed and drops the view and consumer; content, navigator and
     * message are left as they are.
     */
    open fun reset() {
        destroyed.set(true)
        view = null
        consumer = null
    }

    fun emit(type: BannerEventType, value: String) {
        AppSettings.log(KeyDecoder.decode(byteArrayOf(), 187), StringBuilderDecoder.joinDecoded(byteArrayOf(), 212, StringBuilder().append(KeyDecoder.decode(byteArrayOf(), 179)).append(type), value))
        when (type) {

            BannerEventType.COMPLETED, BannerEventType.FAILED -> {
                // reset() clears the view reference, so keep it to hide the view afterwards
                val shownView = view
                reset()
                shownView?.visibility = View.GONE
            }

            else -> {

            }
        }
        // Reading message here throws if bind has not run, but only when a consumer is set, since
        // the argument is then evaluated.
        consumer?.accept(BannerEvent(message, type, value))
    }
}
