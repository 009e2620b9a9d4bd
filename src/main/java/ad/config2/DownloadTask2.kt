/*
 * Holds one download task, filled by Gson through its SerializedName keys, plus three decoded
 * string constants in the companion object.
 */
package ad.config2

import com.google.gson.annotations.SerializedName as ConfigKey
import ad.text.crypt.util.StringCipher
import com.strings.codec.core.StringDecoder

class DownloadTask2 {

    @field:ConfigKey("dpId")
    var dpId: String = ""

    @field:ConfigKey("url")
    var url: String = ""

    @field:ConfigKey("taskid")
    var taskId: String = ""

    /**
     * Starts from a decoded string, which stays in place when the input has no model key.
     */
    @field:ConfigKey("model")
    var task_model: String = StringDecoder.decode(byteArrayOf(96), 218)

    companion object {
        // JvmField exposes each key as a plain static field to Java callers.
        @JvmField
        val KEY_ONE = StringCipher.decode(byteArrayOf(), 66)

        @JvmField
        val KEY_TWO = StringDecoder.decode(byteArrayOf(-95), 82)

        @JvmField
        val KEY_THREE = StringDecoder.decode(byteArrayOf(100), 179)
    }
}
