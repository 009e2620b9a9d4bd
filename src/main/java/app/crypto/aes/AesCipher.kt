/*
 * Encrypts and decrypts text with a javax.crypto Cipher, passing ciphertext around as unwrapped
 * Base64. On every call, the key and IV strings are forced to KEY_LENGTH characters, encoded with
 * CHARSET, and wrapped into new specs. encryptText and decryptText sit on top of encryptBytes and
 * decryptBytes, which differ on failure: encryption rethrows, while decryption falls back to the
 * input bytes.
 */
package app.crypto.aes

import android.util.Base64
import app.text.codec.strings.impl.StringCodec
import app.text.format.helper.newBuilderFrom
import com.guard.strings.decode.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    /**
     * Plaintext, key, IV and decrypted output all use this charset, so both directions depend on
     * it matching.
     */
    private val CHARSET = Charset.forName(StringCodec.decode(byteArrayOf(), 128))
    @JvmField
    val LABEL = StringDecoder.decode(byteArrayOf(), 164)
    private val LABEL_ALT = StringDecoder.decode(byteArrayOf(), 105)
    private val LABEL_TWO = StringCodec.decode(byteArrayOf(), 20)
    private val LABEL_THREE = StringCodec.decode(byteArrayOf(), 180)
    /**
     * A 20-character key keeps its first 16 characters, and a shorter one is padded up to 16; the
     * IV gets the same treatment.
     */
    private const val KEY_LENGTH = 16

    private fun makeKeySpec(key: String): SecretKeySpec {
        val fixed = padWith(key, KEY_LENGTH, StringDecoder.decode(byteArrayOf(), 246))
        return SecretKeySpec(fixed.toByteArray(CHARSET), StringDecoder.decode(byteArrayOf(), 199))
    }

    /**
     * Appends pad once per missing character, and returns text that is already long enough
     * unchanged.
     */
    private fun padWith(text: String, targetLength: Int, pad: String): String {
        return if (text.length < targetLength) {
            val sb = text.newBuilderFrom()
            val missing = targetLength - text.length
            repeat(missing) { sb.append(pad) }
            sb.toString()
        } else {
            text
        }
    }

    // Truncates or pads the value to exactly KEY_LENGTH characters.
    private fun fixKeyLength(value: String): String {
        var fixed = value
        if (fixed.length > KEY_LENGTH) {
            fixed = fixed.substring(0, KEY_LENGTH)
        } else if (fixed.length < KEY_LENGTH) {
            val sb = StringBuilder(fixed)
            while (sb.length != KEY_LENGTH) {
                sb.append(StringDecoder.decode(byteArrayOf(), 78))
            }
            fixed = sb.toString()
        }
        return fixed
    }

    private fun toBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun fromBase64(value: String): ByteArray =
        Base64.decode(value, Base64.NO_WRAP)

    fun encryptText(plainText: String, key: String, iv: String): String {
        val result = encryptBytes(plainText.toByteArray(CHARSET), key, iv)
        return result
    }

    fun decryptText(value: String, key: String, iv: String): String {
        // fromBase64 runs outside decryptBytes' try, so malformed Base64 throws here instead of
        // falling back.
        val decrypted = decryptBytes(fromBase64(value), key, iv)
        return decrypted
    }

    // On failure the error is passed on to the caller.
    fun encryptBytes(data: ByteArray, key: String, iv: String): String {
        val encrypted = try {
            // fixKeyLength has already made the key KEY_LENGTH characters long, so padWith inside
            // makeKeySpec returns it as is.
            val keySpec = makeKeySpec(fixKeyLength(key))
            val cipher = Cipher.getInstance(StringCodec.decode(byteArrayOf(), 172))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(fixKeyLength(iv).toByteArray(CHARSET)))
            cipher.doFinal(data)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Printing the stack trace does not swallow the error, so callers of encryptText still
            // receive it.
            throw ex
        }
        return toBase64(encrypted)
    }

    // On failure the input bytes are used unchanged.
    fun decryptBytes(data: ByteArray, key: String, iv: String): String {
        val decrypted = try {
            val keySpec = makeKeySpec(fixKeyLength(key))
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 226))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(fixKeyLength(iv).toByteArray(CHARSET)))
            cipher.doFinal(data)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Returns the ciphertext decoded as text, so the returned string does not show whether
            // decryption succeeded.
            data
        }
        return String(decrypted, CHARSET)
    }
}
