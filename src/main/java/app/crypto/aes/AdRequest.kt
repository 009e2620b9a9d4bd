/*
 * Computes message digests of strings and returns them as lowercase hex text. The three hash
 * functions differ only in the decoded algorithm name they pass to MessageDigest. All three share
 * toHex for formatting.
 */
package app.crypto.aes

import app.strings.codec.runtime.core.TextDecoder
import com.codec.strings.runtime.StringDecoder
import java.security.MessageDigest

object AdRequest {
    /**
     * Digests the UTF-8 bytes of input with an algorithm whose name is decoded at call time. Any
     * failure, such as an unsupported name, is printed and yields an empty string.
     */
    fun hashStringA(input: String): String {
        return try {
            val bytes = MessageDigest
                .getInstance(StringDecoder.decode(byteArrayOf(), 41))
                .digest(input.toByteArray())
            toHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same flow as hashStringA, using a name from a different decoder and key.
     */
    fun hashStringB(input: String): String {
        return try {
            val bytes = MessageDigest
                .getInstance(TextDecoder.decode(byteArrayOf(), 212))
                .digest(input.toByteArray())
            toHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same flow as hashStringA, with another decoded algorithm name.
     */
    fun hashStringC(input: String): String {
        return try {
            val bytes = MessageDigest
                .getInstance(StringDecoder.decode(byteArrayOf(), 205))
                .digest(input.toByteArray())
            toHex(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(bytes: ByteArray): String {
        val hex = StringBuilder()
        for (b in bytes) {
            // Masking to 0..255 stops negative bytes from sign-extending, so -1 becomes ff rather
            // than ffffffff.
            val s = Integer.toHexString(b.toInt() and 0xFF)
            // A byte below 16, such as 0x0A giving "a", gets a decoded prefix appended before its
            // digit.
            if (s.length < 2) {
                hex.append(StringDecoder.decode(byteArrayOf(), 243))
            }
            hex.append(s)
        }
        return hex.toString()
    }
}
