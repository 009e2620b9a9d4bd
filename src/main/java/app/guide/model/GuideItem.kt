/*
 * Holds one guide entry's icon resource id, title, subtitle and lookup key as a data class whose
 * text form mixes decoded labels with those fields.
 */
package app.guide.model

import app.support.security.strings.codec.Decoder
import com.guard.text.codec.StringDecoder

data class GuideItem(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
    val key: String
) {
    /**
     * Replaces the generated toString: each field follows a decoded fragment, and a closing
     * parenthesis ends the text.
     */
    override fun toString(): String {
        return StringBuilder().append(Decoder.decode(byteArrayOf(), 253))
            .append(iconRes).append(StringDecoder.decode(byteArrayOf(), 66))
            .append(title).append(Decoder.decode(byteArrayOf(), 4))
            .append(subtitle).append(Decoder.decode(byteArrayOf(), 159))
            .append(key).append(')').toString()
    }
}
