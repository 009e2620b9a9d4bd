/*
 * Holds a pair of JSON numbers under the keys chn and usa, compared by value, with a hash built
 * from the same two fields.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName
import com.support.lang.text.StringDecoder
import com.toolkit.strings.codec.impl.Decoder

class CountryPair {

    @SerializedName("chn")
    private var chn: Double = 0.toDouble()

    @SerializedName("usa")
    private var usa: Double = 0.toDouble()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CountryPair) return false

        val that = o as CountryPair?

        if (java.lang.Double.compare(that!!.chn, chn) != 0) return false
        return if (java.lang.Double.compare(that.usa, usa) != 0) false else true

    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        // Each double is folded to an int by xor-ing the high and low halves of its bit pattern,
        // and the results are combined with a multiplier of 31. For chn = 1.0 the bits
        // 0x3FF0000000000000 fold to 0x3FF00000.
        temp = java.lang.Double.doubleToLongBits(chn)
        result = (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(usa)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 246) + chn +
                Decoder.decode(byteArrayOf(), 49) + usa + ")"
    }
}
