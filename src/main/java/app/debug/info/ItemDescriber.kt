/*
 * Formats an AdHighStyle entry as label, colon, value, a decoded separator and detail. With no
 * items the text closes with a bracket. Otherwise the builder, the items joined by a decoded
 * separator, and ')' are handed to TextHelper.appendStringCharToString.
 */
package app.debug.info

import ad.config2.AdHighStyle
import ad.text.codec.TextDecoder
import ad.text.format.TextHelper
import com.text.codec.strings.StringDecoder

object ItemDescriber : (AdHighStyle.Entry) -> CharSequence {

    override fun invoke(entry: AdHighStyle.Entry): CharSequence {
        val details = entry.items()
        // isNullOrEmpty sends both a null item list and an empty one to the bracketed form.
        return if (details.isNullOrEmpty()) {
            entry.label() + ":" + entry.value() + StringDecoder.decode(byteArrayOf(), 4) + entry.detail() + "]"
        } else {
            TextHelper.appendStringCharToString(
                StringBuilder()
                    .append(entry.label())
                    .append(':')
                    .append(entry.value())
                    .append(
                        TextDecoder.decode(
                            byteArrayOf(), 60
                        )
                    )
                    .append(entry.detail())
                    .append(
                        TextDecoder.decode(
                            byteArrayOf(), 70
                        )
                    ),
                details.joinToString(
                    separator = StringDecoder.decode(byteArrayOf(), 250),
                    transform = StringIdentityMapper
                ),
                ')'
            )
        }
    }
}
