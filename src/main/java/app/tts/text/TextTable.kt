/*
 * Maps one string to another through a fixed table whose keys and values all come from decoder
 * calls on empty byte arrays. The companion's init block runs once, when the companion is first
 * used, and makes the listed decoder calls without keeping their results. lookup then compares its
 * argument against each decoded key in turn and returns the paired decoded value, or a default
 * when nothing matches.
 */
package app.tts.text

import app.codec.text.core.impl.Decoder
import com.shared.text.codec.StringDecoder

class TextTable {
    companion object {
        /**
         * Each call's return value is discarded, so only what the decoders do internally matters
         * here.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 149)
            Decoder.decode(byteArrayOf(), 61)
            StringDecoder.decode(byteArrayOf(), 180)
            StringDecoder.decode(byteArrayOf(), 209)
            Decoder.decode(byteArrayOf(), 102)
            StringDecoder.decode(byteArrayOf(), 155)
            StringDecoder.decode(byteArrayOf(), 172)
            Decoder.decode(byteArrayOf(), 255)
            Decoder.decode(byteArrayOf(), 49)
            StringDecoder.decode(byteArrayOf(), 253)
            StringDecoder.decode(byteArrayOf(), 110)
            StringDecoder.decode(byteArrayOf(), 77)
            Decoder.decode(byteArrayOf(), 35)
            StringDecoder.decode(byteArrayOf(), 50)
            StringDecoder.decode(byteArrayOf(), 138)
            StringDecoder.decode(byteArrayOf(), 168)
            StringDecoder.decode(byteArrayOf(), 223)
            Decoder.decode(byteArrayOf(), 63)
            StringDecoder.decode(byteArrayOf(), 20)
            Decoder.decode(byteArrayOf(), 213)
        }

        /**
         * Kotlin evaluates these non-constant branch conditions top to bottom with equals,
         * stopping at the first match. That means keys are decoded one at a time on every call,
         * and only the matching branch's value is decoded. If two keys decode equal, the earlier
         * branch wins.
         */
        fun lookup(value: String): String {
            return when (value) {
                StringDecoder.decode(byteArrayOf(), 178) -> Decoder.decode(byteArrayOf(), 57)
                Decoder.decode(byteArrayOf(), 143) -> StringDecoder.decode(byteArrayOf(), 135)
                Decoder.decode(byteArrayOf(), 168) -> StringDecoder.decode(byteArrayOf(), 19)
                Decoder.decode(byteArrayOf(), 100) -> StringDecoder.decode(byteArrayOf(), 98)
                StringDecoder.decode(byteArrayOf(), 239) -> Decoder.decode(byteArrayOf(), 77)
                StringDecoder.decode(byteArrayOf(), 2) -> Decoder.decode(byteArrayOf(), 96)
                // This entry and the one whose key comes from Decoder with 41 both return the same
                // Decoder call with 28.
                Decoder.decode(byteArrayOf(), 222) -> Decoder.decode(byteArrayOf(), 28)
                Decoder.decode(byteArrayOf(), 45) -> StringDecoder.decode(byteArrayOf(), 77)
                StringDecoder.decode(byteArrayOf(), 169) -> StringDecoder.decode(byteArrayOf(), 183)
                StringDecoder.decode(byteArrayOf(), 255) -> Decoder.decode(byteArrayOf(), 17)
                StringDecoder.decode(byteArrayOf(), 156) -> Decoder.decode(byteArrayOf(), 58)
                Decoder.decode(byteArrayOf(), 120) -> StringDecoder.decode(byteArrayOf(), 136)
                StringDecoder.decode(byteArrayOf(), 18) -> Decoder.decode(byteArrayOf(), 231)
                Decoder.decode(byteArrayOf(), 250) -> Decoder.decode(byteArrayOf(), 80)
                StringDecoder.decode(byteArrayOf(), 250) -> StringDecoder.decode(byteArrayOf(), 200)
                StringDecoder.decode(byteArrayOf(), 203) -> StringDecoder.decode(byteArrayOf(), 105)
                Decoder.decode(byteArrayOf(), 41) -> Decoder.decode(byteArrayOf(), 28)
                StringDecoder.decode(byteArrayOf(), 207) -> Decoder.decode(byteArrayOf(), 168)
                StringDecoder.decode(byteArrayOf(), 3) -> Decoder.decode(byteArrayOf(), 213)
                StringDecoder.decode(byteArrayOf(), 104) -> Decoder.decode(byteArrayOf(), 209)
                else -> Decoder.decode(byteArrayOf(), 171)
            }
        }
    }
}
