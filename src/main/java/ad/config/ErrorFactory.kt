/*
 * Turns a thrown error into a one-entry string map, and builds similar one-entry maps from a plain
 * message or an integer code. Every key and value comes from a decoder call at runtime rather than
 * from a literal. The tag fields are decoded once, when the object is first used. toErrorMap picks
 * its entry by the error's type.
 */
package ad.config

import ad.util.strings.codec.impl.Decoder
import android.net.ParseException
import androidx.collection.arrayMapOf
import com.google.gson.JsonParseException
import com.shield.strings.decode.StringDecoder
import network.ApiException
import org.json.JSONException
import java.net.ConnectException
import java.net.UnknownHostException

object ErrorFactory {

    /**
     * These public tags are exposed as plain static fields to Java callers, while the three below
     * stay private.
     */
    @JvmField
    val TAG_A: String = Decoder.decode(byteArrayOf(), 160)
    @JvmField
    val TAG_B: String = StringDecoder.decode(byteArrayOf(), 101)
    @JvmField
    val TAG_C: String = StringDecoder.decode(byteArrayOf(), 205)
    @JvmField
    val TAG_D: String = Decoder.decode(byteArrayOf(), 189)
    private val TAG_E: String = StringDecoder.decode(byteArrayOf(), 38)
    private val TAG_F: String = StringDecoder.decode(byteArrayOf(), 127)
    private val TAG_G: String = Decoder.decode(byteArrayOf(), 120)

    /**
     * Branches are tested in order and the first matching type wins; any other Throwable falls to
     * the fixed else entry. ApiException puts its code in as decimal text, and StatusException
     * appends its code to a decoded prefix, so code 503 gives that prefix followed by "503".
     */
    @JvmStatic
    fun toErrorMap(error: Throwable): Map<String, String> = when (error) {
        is ApiException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 144) to error.code.toString())
        is JsonParseException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 238) to Decoder.decode(byteArrayOf(), 248))
        is JSONException -> arrayMapOf(Decoder.decode(byteArrayOf(), 240) to StringDecoder.decode(byteArrayOf(), 149))
        is ParseException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 77) to Decoder.decode(byteArrayOf(), 176))
        is ConnectException -> arrayMapOf(Decoder.decode(byteArrayOf(), 145) to Decoder.decode(byteArrayOf(), 8))
        is UnknownHostException -> arrayMapOf(Decoder.decode(byteArrayOf(), 230) to StringDecoder.decode(byteArrayOf(), 56))
        is StatusException -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 232) to (Decoder.decode(byteArrayOf(), 100) + error.code))
        else -> arrayMapOf(StringDecoder.decode(byteArrayOf(), 98) to Decoder.decode(byteArrayOf(), 79))
    }

    /**
     * Stores the message unchanged under a single decoded key.
     */
    @JvmStatic
    fun messageMap(message: String): Map<String, String> = arrayMapOf(StringDecoder.decode(byteArrayOf(), 34) to message)

    /**
     * Stores the code as decimal text, so -1 becomes "-1".
     */
    @JvmStatic
    fun codeMap(code: Int): Map<String, String> = arrayMapOf(Decoder.decode(byteArrayOf(), 69) to code.toString())

}
