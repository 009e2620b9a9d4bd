/*
 * Builds CodeLabel's string form from a decoded prefix, the code and a decoded separator, then
 * passes that builder with the text and ')' to TextOps.appendClosing.
 */
package app.guide.model

import app.text.util.builder.TextOps
import com.strings.codec.core.StringDecoder

/** A numeric code paired with a text. */
data class CodeLabel(val code: Int, val text: String) {

    override fun toString(): String = TextOps.appendClosing(
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 135)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 244)),
        text,
        ')'
    )
}
