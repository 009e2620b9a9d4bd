/*
 * Holds the settings for one request: a url, an optional lifecycle owner, render specs, timeout
 * and priority. Body, headers, texts, counters and further specs are set after construction.
 * Setters overwrite fields in place, and addHeader creates the header map lazily.
 */
package app.ads.nativead.data

import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.view.AdRender
import app.ui.banner.state.GridCell
import app.common.strings.codec.runtime.TextDecoder
import com.strings.codec.runtime.StringDecoder

data class RequestConfig(
    val url: String,
    var owner: LifecycleOwner? = null,
    var defaultSpec: AdRender? = null,
    var timeout: Long = 0,
    var priority: Int = 0
) {
    /**
     * Properties declared in the class body are left out of the data class equals, hashCode and
     * copy, so two configs that differ only here compare equal.
     */
    var attempts: Int = 0
    var body: String = ""
    var headers: HashMap<String, String>? = null
    var binding: GridCell? = null
    var batchSize: Int = 0
    var retryCount: Int = 0
    var requestSpec: AdRender? = null
    var fallbackSpec: AdRender? = null
    var overrideSpec: AdRender? = null
    var drawRender: AdRender? = null
    var title: String? = null
    var subtitle: String? = null

    fun applyRender(render: AdRender) {
        defaultSpec = render
    }

    fun applyTexts(title: String, subtitle: String) {
        this.title = title
        this.subtitle = subtitle
    }

    /**
     * The headers field stays null until the first call, and a repeated key replaces its earlier
     * value.
     */
    fun addHeader(key: String, value: String) {
        if (headers == null) {
            headers = HashMap()
        }

        headers?.put(key, value)
    }

    // Owner and default spec are reported only as present or absent.
    override fun toString(): String {
        // Headers, texts, batch size, retry count and the other specs are left out of this
        // summary.
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 154))
            .append(url)
            .append(StringDecoder.decode(byteArrayOf(), 155)).append(owner != null)
            .append(TextDecoder.decode(byteArrayOf(), 53)).append(defaultSpec != null)
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(timeout)
            .append(TextDecoder.decode(byteArrayOf(), 212)).append(priority)
            .append(StringDecoder.decode(byteArrayOf(), 144)).append(body)
            .append(StringDecoder.decode(byteArrayOf(), 163)).append(attempts)
            .append(')')
            .toString()
    }
}
