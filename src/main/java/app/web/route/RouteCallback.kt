/*
 * Logs a finished route start and hands its fragment back to PageRouter.createFragment through a
 * reference the two share.
 */
package app.web.route

import androidx.fragment.app.Fragment
import app.activityresult.ViewRequestBuilder as CacheStore
import app.activityresult.ResultCallback
import app.state.Logger2
import app.strings.build.core.impl.StringAppender
import com.shield.text.codec.StringDecoder
import kotlin.jvm.internal.Ref

internal class RouteCallback(
    @JvmField val key: Any,
    @JvmField val url: String,
    @JvmField val result: Ref.ObjectRef<Fragment?>
) : ResultCallback {

    /**
     * Builds one log line from the key, the URL (added by StringAppender) and cache.timeout, then
     * copies cache.fragment into result, which createFragment reads as soon as start returns.
     */
    override fun onResult(cache: CacheStore) {
        val tag = StringDecoder.decode(byteArrayOf(), 56)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 91))
        builder.append(key)
        StringAppender.appendBytesStringAlt(byteArrayOf(), 4, builder, url)
        Logger2.logError(tag, builder.append(StringDecoder.decode(byteArrayOf(), 160)).append(cache.timeout).toString())
        result.element = cache.fragment
    }

}
