/*
 * Holds an app id and a code that Gson maps from the JSON keys appid and code, with a custom
 * toString.
 */
package app.share.model

import app.text.builder.codec.BuilderCodec
import com.google.gson.annotations.SerializedName
import com.strings.guard.runtime.StringDecoder

data class AppAuthCode(
        @SerializedName("appid") val appId: String?,
        @SerializedName("code") val code: String
) {

    // Label fragments are stored encoded and decoded at runtime
    override fun toString(): String {
        // A decoded label comes before each field, and a null appId is appended as the text null.
        val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 255)).append(appId)
                .append(StringDecoder.decode(byteArrayOf(), 231)).append(code)
        // appendAndBuild takes the builder as its last argument and returns the final string.
        return BuilderCodec.appendAndBuild(byteArrayOf(), 89, builder)
    }

}
