/*
 * Receives WebView download events, ignores any with an empty URL or a non-positive content
 * length, and passes the remaining URL to a ConfigProvider obtained from the navigation router.
 * The provider is looked up on first use and then cached by the lazy delegate. If that lookup
 * yields nothing, it stays null for the listener's lifetime, and every later valid download only
 * logs a warning.
 */
package app.feature.config

import android.webkit.DownloadListener
import app.base.common.core.util.log.logInfo
import app.base.common.core.util.log.logWarning
import app.navigation.router.launcher.core.NavigationRouter
import app.text.cipher.codec.impl.StringCipher
import com.strings.codec.runtime.StringDecoder

/**
 * This class only handles the download url.
 */
class DownloadStartListener : DownloadListener {

    /**
     * Resolved lazily through [NavigationRouter]; null when the route does not yield a [ConfigProvider].
     */
    private val configLazy = lazy {
        val postcard = NavigationRouter.getInstance().route(StringCipher.decode(byteArrayOf(), 54))
        val obj = postcard.navigation()
        obj as? ConfigProvider
    }
    private val configProvider: ConfigProvider? by configLazy

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            logWarning(StringDecoder.decode(byteArrayOf(), 235))
            return
        }
        // A zero or negative length, such as -1, is rejected here, before configProvider is read,
        // so a rejected download never triggers the lazy route lookup.
        if (contentLength <= 0) {
            logWarning(StringCipher.decode(byteArrayOf(), 60))
            return
        }
        // This is the first read of configProvider, so the first valid download is what resolves
        // the route.
        if (configProvider != null) {
            logInfo(StringDecoder.decode(byteArrayOf(), 223) + url + "]")
            configProvider?.putConfig(url)
        } else {
            logWarning(StringCipher.decode(byteArrayOf(), 107))
        }
    }
}
