/*
 * Exposes a method that page JavaScript calls with an ad position. It logs the call, then checks a
 * flag on the shared LoggerFacade instance. When the flag is on, it registers an observer that
 * reports hidden or clicked events back to the page later. Otherwise it registers a plain
 * AnalyticsLogger and reports back at once. Every report runs on the main dispatcher in the
 * lifecycle owner's scope and builds its URL by placing the position between two decoded strings.
 */
package app.ads.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lib.format.concat.StringDecoder
import app.lib.text.codec.impl.Decoder
import app.ads.nativead.data.RequestConfig
import app.crypto.aes.DefaultLogger
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import ad.text.format.TextHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JsAdBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {

    // Called from the page's JavaScript; the result is reported back to the page through loadUrl.
    @JavascriptInterface
    fun onAdShow(position: Int) {
        DefaultLogger.instance.log(Decoder.decode(byteArrayOf(), 28), StringDecoder.decodeAndAppend(byteArrayOf(), 136, StringBuilder(), position))

        val loggerFacade = LoggerFacade.getInstance()
        // This check picks the path: if it passes, the page hears back only when the observer
        // reports a hidden or clicked event; if not, the page is told right away.
        if (loggerFacade.isEnabled(Decoder.decode(byteArrayOf(), 89))) {
            loggerFacade.observeBasic(
                lifecycleOwner,
                Decoder.decode(byteArrayOf(), 247),
                object : AnalyticsLogger() {
                    override fun logHidden(config: RequestConfig) {
                        // JavascriptInterface calls run off the main thread, and WebView calls
                        // must run on it, so the work moves to Dispatchers.Main; lifecycleScope
                        // cancels the launch once the owner is destroyed.
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            DefaultLogger.instance.log(
                                Decoder.decode(byteArrayOf(), 245),
                                Decoder.decode(byteArrayOf(), 17)
                            )
                            // For position 3 the URL is the first decoded string, then "3", then
                            // the second.
                            webView.loadUrl(Decoder.decode(byteArrayOf(), 129) + position + Decoder.decode(byteArrayOf(), 198))
                        }
                    }

                    override fun logClicked(config: RequestConfig) {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            DefaultLogger.instance.log(
                                Decoder.decode(byteArrayOf(), 91),
                                TextHelper.decode(byteArrayOf(), 235)
                            )
                            // Same shape as the hidden report, with its own pair of strings around
                            // the position.
                            webView.loadUrl(TextHelper.decode(byteArrayOf(), 33) + position + Decoder.decode(byteArrayOf(), 217))
                        }
                    }
                }
            )
        } else {
            // This path still registers an observer but reports back without waiting for it.
            loggerFacade.observeSimple(
                lifecycleOwner,
                TextHelper.decode(byteArrayOf(), 136),
                AnalyticsLogger()
            )
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                DefaultLogger.instance.log(
                    Decoder.decode(byteArrayOf(), 250),
                    Decoder.decode(byteArrayOf(), 96)
                )
                webView.loadUrl(TextHelper.decode(byteArrayOf(), 195) + position + TextHelper.decode(byteArrayOf(), 49))
            }
        }
    }
}
