/*
 * Holds advertising settings read from JSON through Gson field names, plus helpers that turn its
 * text fields into numbers, flags and SDK-type checks. Fields default to empty strings or null
 * when a key is absent. The news settings are stored as strings and converted only when read: a
 * value that is not a whole number falls back to a fixed default instead of failing.
 */
package ad.config2

import com.google.gson.annotations.SerializedName as ConfigKey
import com.google.gson.annotations.SerializedName as FieldKey
import app.share.model.AppAuthCode
import app.share.model.AppIdentity
import app.util.text.codec.impl.Decoder
import com.codec.text.util.StringDecoder

class AdConfig {

    /**
     * Gson matches this field to its JSON key; ConfigKey and FieldKey are both aliases of the same
     * SerializedName annotation.
     */
    @ConfigKey("sdkType")
    var sdkType: String = ""

    @ConfigKey("appid")
    var appId: String = ""

    @ConfigKey("code")
    var code: String = ""

    @ConfigKey("appkey")
    var appKey: String = ""

    @ConfigKey("baidu")
    var baiduConfig: AppAuthCode? = null

    @ConfigKey("tt")
    var ttConfig: AppIdentity? = null

    @ConfigKey("list_msg")
    var listMsg: String = ""

    @FieldKey("s1")
    var s1Value: String = ""

    @FieldKey("t1")
    var t1Value: String = ""

    @ConfigKey("video_back")
    var videoBack: String = ""

    @ConfigKey("video_base")
    var videoBase: String = ""

    @ConfigKey("related_msg")
    var relatedMsg: String = ""

    // use newsAd to show
    @ConfigKey("useNewsAd")
    var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 9)

    // first scroll to newsad
    @ConfigKey("newsFirstAd")
    var newsFirstAd: String = Decoder.decode(byteArrayOf(), 79)

    // interval to Ad
    @ConfigKey("newsAdInterval")
    var newsAdInterval: String = Decoder.decode(byteArrayOf(), 106)

    @ConfigKey("newsFont")
    var newsFont: String = Decoder.decode(byteArrayOf(), 88)

    /**
     * If the stored text is not an integer, these return 1, 3 and 1; for example, a newsAdInterval
     * of "abc" yields 3.
     */
    fun getNewsFirstAdInt(): Int = this.newsFirstAd.toIntOrNull() ?: 1
    fun getNewsAdIntervalInt(): Int = this.newsAdInterval.toIntOrNull() ?: 3
    fun getNewsFontInt(): Int = this.newsFont.toIntOrNull() ?: 1

    override fun toString(): String {
        // Describes only sdkType, appId and the four news fields, separated by decoded label text,
        // and ends with a closing bracket.
        return "${StringDecoder.decode(byteArrayOf(), 170)}$sdkType${StringDecoder.decode(byteArrayOf(), 197)}$appId${Decoder.decode(byteArrayOf(), 225)}$useNewsAd${Decoder.decode(byteArrayOf(), 34)}$newsFirstAd${StringDecoder.decode(byteArrayOf(), 18)}$newsAdInterval${Decoder.decode(byteArrayOf(), 254)}$newsFont]"
    }


    fun useNewsAd(): Boolean {
        // The elvis operator is applied before the comparison, so the result is true only when the
        // text parses to exactly 1; an unparseable value counts as 0.
        return useNewsAd.toIntOrNull() ?: 0 == 1
    }

    fun isSdkTypeOne(): Boolean {
        // The three SDK-type checks are exact, case-sensitive comparisons, so at most one of them
        // can be true for a given sdkType.
        return sdkType == StringDecoder.decode(byteArrayOf(), 138)
    }

    fun isSdkTypeTwo(): Boolean {
        return sdkType == StringDecoder.decode(byteArrayOf(), 182)
    }

    fun isSdkTypeThree(): Boolean {
        return sdkType == StringDecoder.decode(byteArrayOf(), 63)
    }

    companion object {

        /**
         * JvmField exposes these constants to Java as static fields, without getters.
         */
        @JvmField
        val stringDefaultOne = StringDecoder.decode(byteArrayOf(), 254)


        @JvmField
        val stringDefaultTwo = Decoder.decode(byteArrayOf(), 185)


        @JvmField
        val stringDefaultThree = StringDecoder.decode(byteArrayOf(), 158)

    }
}
