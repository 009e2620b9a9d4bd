/*
 * Immutable record pairing a string value with a timestamp and an integer quality, all defaulted
 * so it builds with no arguments; hashCode and toString are built through TextHelper.
 */
package app.location.model

import ad.text.decode.TextDecoder
import ad.text.format.TextHelper
import com.text.codec.runtime.StringDecoder
import java.util.Date

data class TimestampedValue(
    val timestamp: Date = Date(),
    val value: String = "",
    val quality: Int = 0
    ){
    override fun hashCode(): Int {
        // The timestamp hash is scaled by 31 before being combined with value, then quality is
        // added.
        val result = TextHelper.combineHash(value, timestamp.hashCode() * 31, 31)
        return quality.hashCode() + result
    }

    override fun toString(): String {
        return TextHelper.appendIntAndFinish(StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 93)).append(timestamp)
            .append(TextDecoder.decode(byteArrayOf(), 202)).append(value)
            .append(StringDecoder.decode(byteArrayOf(), 47)), quality, ')')
    }
}
