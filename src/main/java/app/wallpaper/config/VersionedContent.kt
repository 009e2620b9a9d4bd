/*
 * Pairs a version string with an optional RemoteConfig payload, read from JSON keys "ver" and
 * "content" via Gson's SerializedName, and prints both in toString.
 */
package app.wallpaper.config

import app.support.strings.decode.core.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey

data class VersionedContent(
    @ConfigKey("ver")
    var version: String = Decoder.decode(byteArrayOf(), 124),
    @ConfigKey("content")
    val content: RemoteConfig?
) {
    override fun toString(): String {
        // A null content is concatenated as the text "null"; otherwise its own toString output is
        // embedded.
        return Decoder.decode(byteArrayOf(), 178) +
                version +
                Decoder.decode(byteArrayOf(), 98) +
                content +
                ")"
    }

}
