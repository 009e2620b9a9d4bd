/*
 * Wraps an AdConfig and exposes its nullable fields under other names, with each getter turning
 * null into an empty string. The mapping does not follow the names: icon reads info.code, msgId
 * reads info.appId and title reads info.relatedMsg.
 */
package ad.config2

import app.util.text.codec.strings.Decoder
import com.shared.text.codec.StringDecoder

class AdInfoWrapper(val info: AdConfig) {
    val extra: String
        get() = info.videoBase ?: ""

    val text: String
        get() = info.videoBack ?: ""

    val icon: String
        get() = info.code ?: ""

    val title: String
        get() = info.relatedMsg ?: ""

    val adCode: String
        get() = info.t1Value ?: ""

    val msgId: String
        get() = info.appId ?: ""

    val btnText: String
        get() = info.listMsg ?: ""

    val msgType: String
        get() = info.appKey ?: ""

    val subText: String
        get() = info.s1Value ?: ""


    /**
     * Joins decoded strings with the wrapped values in a fixed order and ends with ")". The values
     * come through the getters, so null fields appear as empty text.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 173) + msgId +
                StringDecoder.decode(byteArrayOf(), 144) + icon +
                Decoder.decode(byteArrayOf(), 25) + msgType +
                StringDecoder.decode(byteArrayOf(), 91) + btnText +
                StringDecoder.decode(byteArrayOf(), 176) + subText +
                StringDecoder.decode(byteArrayOf(), 204) + adCode +
                Decoder.decode(byteArrayOf(), 153) + text +
                StringDecoder.decode(byteArrayOf(), 96) + extra +
                Decoder.decode(byteArrayOf(), 108) + title +
                ")"
    }
}
