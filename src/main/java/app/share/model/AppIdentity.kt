/*
 * Holds a single nullable app id that Gson maps from the JSON key appid.
 */
package app.share.model

import app.text.builder.codec.BuilderCodec
import com.google.gson.annotations.SerializedName
import com.strings.guard.runtime.StringDecoder

data class AppIdentity(
        @SerializedName("appid") val appId: String?) {

    // Label fragments are stored encoded and decoded at runtime
    override fun toString(): String {
        // A null appId is appended as the text null.
        val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 197)).append(appId)
        // Unlike the other models, this calls finishAndBuild with a one-byte array instead of
        // appendAndBuild.
        return BuilderCodec.finishAndBuild(byteArrayOf(11), 177, builder)
    }
}
