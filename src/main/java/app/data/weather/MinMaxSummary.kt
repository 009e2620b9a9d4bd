/*
 * Holds a dated average, maximum and minimum read from JSON under avg, date, max and min, compared
 * field by field. Only average can be read from outside; the other fields only feed equals,
 * hashCode and toString.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName
import com.support.lang.text.StringDecoder
import com.toolkit.strings.codec.impl.Decoder
import ad.text.format.TextHelper

class MinMaxSummary {

    @SerializedName("avg")
    var average: Double = 0.toDouble()
        private set

    @SerializedName("date")
    private var date: String? = null

    @SerializedName("max")
    private var max: Double = 0.toDouble()

    @SerializedName("min")
    private var min: Double = 0.toDouble()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MinMaxSummary) return false

        // After the is check o cannot be null, so that!! below never throws. Doubles are compared
        // with Double.compare, under which NaN equals NaN and 0.0 differs from -0.0.
        val that = o as MinMaxSummary?

        if (java.lang.Double.compare(that!!.average, average) != 0) return false
        if (if (date != null) date != that.date else that.date != null) return false
        if (java.lang.Double.compare(that.max, max) != 0) return false
        return if (java.lang.Double.compare(that.min, min) != 0) false else true

    }

    override fun hashCode(): Int {
        // average and max are each multiplied by 31 before the next field is added, date is mixed
        // in by TextHelper.combineHash, and min is added last.
        var result = average.hashCode() * 31
        result = TextHelper.combineHash(date, result, 31)
        result = (max.hashCode() + result) * 31
        return min.hashCode() + result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 93) + average +
                Decoder.decode(byteArrayOf(), 8) + date +
                Decoder.decode(byteArrayOf(), 120) + max +
                Decoder.decode(byteArrayOf(), 156) + min + ")"
    }
}
