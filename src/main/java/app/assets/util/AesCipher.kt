/*
 * Encrypts and decrypts strings or byte arrays with a javax.crypto Cipher built from a text key
 * and IV, and passes ciphertext around as Base64 text. The string methods convert their input and
 * hand off to encryptBytes and decryptBytes. Those both build the key through padKey and
 * makeKeySpec and read key, IV and text in one shared charset. Encryption rethrows failures, while
 * decryption falls back instead.
 */
package app.assets.util

import android.util.Base64
import app.text.codec.core.Decoder
import ad.text.format.TextHelper
import com.guard.text.runtime.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    @JvmField
    val exportedText = Decoder.decode(byteArrayOf(), 74)
    /**
     * Minimum key length in characters that padKey fills up to; longer keys pass through
     * unchanged.
     */
    private const val KEY_LENGTH = 0x10
    private val charset = Charset.forName(StringDecoder.decode(byteArrayOf(), 146))
    private val storedText = StringDecoder.decode(byteArrayOf(), 153)
    private val reservedText = Decoder.decode(byteArrayOf(), 128)
    private val spareText = Decoder.decode(byteArrayOf(), 151)

    private fun padKey(input: String, minLength: Int, pad: String): String {
        val len: Int = input.length
        if (len >= minLength) return input

        val sb: StringBuilder = TextHelper.newBuilderFrom(input)
        // The pad is appended once per missing character, so key "abc" with minLength 16 gets 13
        // copies, or 16 characters when the pad is one character.
        val diff = minLength - len
        if (diff > 0) {
            var counter = 0
            do {
                counter++
                sb.append(pad)
            } while (counter < diff)
        }
        return sb.toString()
    }

    private fun makeKeySpec(key: String): SecretKeySpec {
        val paddedKey = padKey(key, KEY_LENGTH, Decoder.decode(byteArrayOf(), 235))
        // The key length in bytes depends on the charset as well as on the character count.
        val bytes = paddedKey.toByteArray(charset)
        return SecretKeySpec(bytes, StringDecoder.decode(byteArrayOf(), 82))
    }

    private fun encodeBase64(value: ByteArray): String {
        // NO_WRAP keeps the output on one line and matches the flag that decodeBase64 uses.
        return Base64.encodeToString(value, Base64.NO_WRAP)
    }

    private fun decodeBase64(value: String): ByteArray {
        return Base64.decode(value, Base64.NO_WRAP)
    }

    fun encryptString(string: String, key: String, iv: String): String {
        val bytes = string.toByteArray(charset)
        return encryptBytes(bytes, key, iv)
    }

    fun decryptString(string: String, key: String, iv: String): String {
        // This decoding runs outside the try block in decryptBytes, so malformed Base64 throws to
        // the caller instead of taking the fallback.
        val bytes = decodeBase64(string)
        return decryptBytes(bytes, key, iv)
    }

    fun encryptBytes(bytes: ByteArray, key: String, iv: String): String {
        val clearText = try {
            val keySpec = makeKeySpec(key)
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 97))
            val ivBytes = iv.toByteArray(charset)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
            cipher.doFinal(bytes)
        } catch (e: Exception) {
            e.printStackTrace()

            // on failure the error is passed on to the caller
            throw e
        }
        return encodeBase64(clearText)
    }

    fun decryptBytes(bytes: ByteArray, key: String, iv: String): String {
        val clearText = try {
            val keySpec = makeKeySpec(key)
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 186))
            val ivBytes = iv.toByteArray(charset)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(ivBytes))
            cipher.doFinal(bytes)
        } catch (e: Exception) {
            e.printStackTrace()

            // on failure the input bytes are used unchanged
            bytes
        }
        return clearText.toString(charset)
    }
}
