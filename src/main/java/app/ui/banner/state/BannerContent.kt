/*
 * Holds a banner's four text fields, all initially empty, and renders them into one string with
 * decoded separators placed between them.
 */
package app.ui.banner.state

import app.text.codec.strings.keyed.KeyDecoder
import app.text.format.builder.StringBuilderDecoder
import com.protect.text.codec.StringDecoder

class BannerContent {

    var title = ""

    var body = ""

    var actionLabel = ""

    var actionUrl = ""

    /**
     * Appends decoded text before each field in declaration order, then hands the whole builder to
     * finishDecoded to produce the result.
     */
    override fun toString(): String = StringBuilderDecoder.finishDecoded(byteArrayOf(-105, -66), 6, StringBuilder().append(KeyDecoder.decode(byteArrayOf(), 128)).append(title).append(StringDecoder.decode(byteArrayOf(), 61)).append(body).append(KeyDecoder.decode(byteArrayOf(), 41)).append(actionLabel).append(KeyDecoder.decode(byteArrayOf(), 167)).append(actionUrl))
}
