/*
 * Implements EventSink without doing any real tracking or loading. Each track call writes one
 * entry to PrettyLogger under LogCategory.DEFAULT. Each request method answers with failure: the
 * observe and consume methods pass one BannerEvent of type ERROR to the supplied consumer before
 * they return, and loadBanner returns an error AsyncResult without using the context. No state is
 * kept between calls, so the methods can be called in any order.
 */
package app.analytics.impl

import android.content.Context
import app.ads.nativead.data.BannerEventType
import app.ads.nativead.data.RequestConfig
import app.analytics.impl.logging.LogCategory
import app.analytics.impl.ui.DialogAction
import app.analytics.impl.ui.FloatingWindow
import app.cache.observer.AsyncResult
import app.cache.observer.Consumer2
import app.log.pretty.PrettyLogger
import app.shared.strings.crypto.impl.StringCipher
import app.ui.banner.state.BannerContent
import app.ui.banner.state.BannerEvent
import com.strings.codec.decoder.StringDecoder

// Stub sink: lifecycle calls are only logged and every request is reported back as an error.
class AnalyticsTracker : EventSink {

    override fun trackOpen() {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 133),
            StringDecoder.decode(byteArrayOf(), 210)
        )
    }

    override fun trackClose() {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 51),
            StringCipher.decode(byteArrayOf(), 36)
        )
    }

    override fun trackClick() {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 215),
            StringDecoder.decode(byteArrayOf(), 34)
        )
    }

    override fun trackDismiss() {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringCipher.decode(byteArrayOf(), 219),
            StringDecoder.decode(byteArrayOf(), 123)
        )
    }

    override fun trackImpression() {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringCipher.decode(byteArrayOf(), 244),
            StringCipher.decode(byteArrayOf(), 219)
        )
    }

    /**
     * msg is ignored and the logged text is fixed, so a caller's message never reaches the log.
     */
    override fun trackEvent(msg: String) {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 37),
            StringDecoder.decode(byteArrayOf(), 49)
        )
    }

    override fun observeEvents(
        data: RequestConfig,
        state: FloatingWindow,
        consumer: Consumer2<BannerEvent<RequestConfig>>
    ): DialogAction? {
        // The event carries the caller's own RequestConfig, which lets the consumer tell which
        // request failed.
        consumer.accept(
            BannerEvent(
                data,
                BannerEventType.ERROR,
                StringDecoder.decode(byteArrayOf(), 55)
            )
        )
        // Null means no DialogAction is produced, so callers must handle a missing action.
        return null
    }

    override fun consumeEvent(
        data: RequestConfig,
        consumer: Consumer2<BannerEvent<RequestConfig>>
    ): Boolean {
        consumer.accept(
            BannerEvent(
                data,
                BannerEventType.ERROR,
                StringCipher.decode(byteArrayOf(), 247)
            )
        )
        // false, together with the ERROR event already sent, reports that nothing was consumed.
        return false
    }

    override fun loadBanner(context: Context, id: String): AsyncResult<BannerContent> {
        return AsyncResult.error(message = StringDecoder.decode(byteArrayOf(), 131))
    }

    /**
     * msg is ignored here too, and true is returned after the log entry whatever the input.
     */
    override fun logWarning(msg: String): Boolean {
        PrettyLogger.log(
            LogCategory.DEFAULT,
            StringDecoder.decode(byteArrayOf(), 164),
            StringDecoder.decode(byteArrayOf(), 12)
        )
        return true
    }

    /**
     * Every input maps to level 0.
     */
    override fun getEventLevel(data: String): Int = 0

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 14)

        @JvmField
        val idTask = StringCipher.decode(byteArrayOf(), 137)
    }
}
