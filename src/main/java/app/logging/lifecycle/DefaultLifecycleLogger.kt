/*
 * Implements LoggerDelegate by writing one Logger2 line per call and then invoking the given
 * AnalyticsListener callbacks in a fixed order, each with a RequestConfig built from the caller's
 * tag. No lifecycle events are awaited: every callback runs synchronously inside the call, before
 * it returns. isSupported answers true for every tag. LoggerFacade creates this class as its
 * starting delegate.
 */
package app.logging.lifecycle

import app.base.core.util.log.impl.Logger2
import app.secure.text.codec.impl.StringDecoder
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.data.RequestConfig
import app.ads.nativead.view.AdRender
import app.analytics.events.AnalyticsListener
import app.analytics.events.LoggerDelegate
import app.analytics.impl.floating.FloatingWindow
import com.text.guard.codec.StringCipher

class DefaultLifecycleLogger : LoggerDelegate {
    
    override fun initialize(context: Context, vararg tags: String) {
        Logger2.log(StringCipher.decode(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 84) + tags)
    }

    override fun observe(
        owner: LifecycleOwner,
        tag: String,
        window: FloatingWindow,
        listener: AnalyticsListener
    ) {
        Logger2.log(StringCipher.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 153) + tag)
        
        // Each callback gets its own newly constructed RequestConfig, so listeners receive
        // separate objects that carry the same tag.
        listener.logStarted(RequestConfig(tag))
        
        listener.logCompleted(RequestConfig(tag))
    }

    override fun observeLifecycle(
        owner: LifecycleOwner,
        tag: String,
        listener: AnalyticsListener
    ) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 32), StringCipher.decode(byteArrayOf(), 155) + tag)
        
        // The sequence here is started, shown, dismissed, completed, so completed is always the
        // last callback a listener sees from this method.
        listener.logStarted(RequestConfig(tag))
        
        listener.logShown(RequestConfig(tag))
        
        listener.logDismissed(RequestConfig(tag))
        
        listener.logCompleted(RequestConfig(tag))
    }

    override fun observeResult( 
        owner: LifecycleOwner,
        tag: String,
        window: FloatingWindow,
        adRender: AdRender?,
        listener: AnalyticsListener
    ) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 164), StringCipher.decode(byteArrayOf(), 224) + tag)
        
        listener.logStarted(RequestConfig(tag))
        
        listener.logCompleted(RequestConfig(tag))
    }

    override fun observeAllStates(
        owner: LifecycleOwner,
        tag: String,
        listener: AnalyticsListener
    ) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 204) + tag)
        
        // Unlike the other methods, completed is reported second here, followed by loaded,
        // clicked, shown and hidden. A listener that treats completed as final will still receive
        // four more calls.
        listener.logStarted(RequestConfig(tag))
        
        listener.logCompleted(RequestConfig(tag))
        
        listener.logLoaded(RequestConfig(tag))
        
        listener.logClicked(RequestConfig(tag))
        
        listener.logShown(RequestConfig(tag))
        
        listener.logHidden(RequestConfig(tag))
    }

    override fun isSupported(tag: String): Boolean {
        Logger2.log(StringCipher.decode(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 164) + tag)
        // The result does not depend on the tag, so LoggerFacade.isEnabled returns true for any
        // input while this delegate is installed.
        return true // All tags are supported
    }

    companion object {
        private val logTag = StringCipher.decode(byteArrayOf(), 182)
    }
}
