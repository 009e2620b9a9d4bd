/*
 * Carries share text and a channel that Gson maps from the keys text and channel, and it is
 * Parcelable through @Parcelize.
 */
package app.share.model

import android.os.Parcelable
import app.text.builder.codec.BuilderCodec
import app.text.literal.codec.StringCodec
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareMessage(
        @SerializedName("text") val text: String,
        @SerializedName("channel") val channel: String
) : Parcelable {

    // Label fragments are stored encoded and decoded at runtime
    override fun toString(): String {
        // These labels come from StringCodec rather than the StringDecoder the other models use,
        // and both fields are non-null.
        val builder = StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 106)).append(text)
                .append(StringCodec.decode(byteArrayOf(), 254)).append(channel)
        // appendAndBuild gets the filled builder and returns the finished string.
        return BuilderCodec.appendAndBuild(byteArrayOf(), 152, builder)
    }
}
