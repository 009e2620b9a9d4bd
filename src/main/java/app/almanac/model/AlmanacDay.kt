/*
 * Holds one day's almanac entry as nine nullable strings that Gson fills from the JSON keys in
 * each ConfigKey annotation, with equality, hashing and text output all built over those same nine
 * fields. No field has a public setter, so deserialization or this class alone sets the contents.
 */
package app.almanac.model

import app.strings.codec.bytes.decoder.Decoder
import com.google.gson.annotations.SerializedName as ConfigKey
import com.strings.codec.runtime.StringDecoder

import java.io.Serializable

class AlmanacDay : Serializable {
    /**
     * Outside code can read this value, but only this class or Gson, writing the field
     * reflectively, can change it.
     */
    @ConfigKey("ji")
    var avoid: String? = null
        private set

    @ConfigKey("yi")
    private var suitable: String? = null

    @ConfigKey("baiji")
    private var hundredTaboos: String? = null

    @ConfigKey("jishen")
    private var luckyGod: String? = null

    @ConfigKey("xiongshen")
    private var unluckyGod: String? = null

    @ConfigKey("wuxing")
    private var fiveElement: String? = null

    @ConfigKey("chongsha")
    private var clashZodiac: String? = null

    @ConfigKey("yangli")
    private var solarDate: String? = null

    @ConfigKey("yinli")
    var lunarDate: String? = null
        private set

    /**
     * True when at least one of the two is non-null, so an entry with only avoid set gives false.
     */
    fun hasSuitableOrLunarDate(): Boolean {
        return suitable != null || lunarDate != null
    }

    /**
     * Equal only when all nine fields match pairwise, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlmanacDay) return false

        if (suitable != other.suitable) return false
        if (lunarDate != other.lunarDate) return false
        if (fiveElement != other.fiveElement) return false
        if (luckyGod != other.luckyGod) return false
        if (solarDate != other.solarDate) return false
        if (hundredTaboos != other.hundredTaboos) return false
        if (clashZodiac != other.clashZodiac) return false
        if (unluckyGod != other.unluckyGod) return false
        if (avoid != other.avoid) return false

        return true
    }

    /**
     * Folds the same nine fields as equals, in the same order, so equal objects hash alike. A null
     * adds 0, so with only suitable set to hash h the result is h times 31 to the eighth, wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = suitable?.hashCode() ?: 0
        result = 31 * result + (lunarDate?.hashCode() ?: 0)
        result = 31 * result + (fiveElement?.hashCode() ?: 0)
        result = 31 * result + (luckyGod?.hashCode() ?: 0)
        result = 31 * result + (solarDate?.hashCode() ?: 0)
        result = 31 * result + (hundredTaboos?.hashCode() ?: 0)
        result = 31 * result + (clashZodiac?.hashCode() ?: 0)
        result = 31 * result + (unluckyGod?.hashCode() ?: 0)
        result = 31 * result + (avoid?.hashCode() ?: 0)

        return result
    }

    /**
     * Decoded labels are interleaved with all nine values, suitable first and avoid last, and null
     * fields print as "null".
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 105)}${suitable}${StringDecoder.decode(byteArrayOf(), 225)}${lunarDate}${Decoder.decode(byteArrayOf(), 151)}${fiveElement}${Decoder.decode(byteArrayOf(), 145)}${luckyGod}${StringDecoder.decode(byteArrayOf(), 182)}${solarDate}${Decoder.decode(byteArrayOf(), 134)}${hundredTaboos}${Decoder.decode(byteArrayOf(), 74)}${clashZodiac}${StringDecoder.decode(byteArrayOf(), 51)}${unluckyGod}${Decoder.decode(byteArrayOf(), 43)}${avoid})"
    }
}
