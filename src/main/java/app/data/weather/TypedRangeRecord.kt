/*
 * Holds a dated average, maximum and minimum whose values are objects of the types Wind, Wind2 and
 * WindData, read from JSON under avg, max and min. Equality and hashing defer to those types' own
 * equals and hashCode, so those types decide whether two records match.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName
import com.support.lang.text.StringDecoder
import com.toolkit.strings.codec.impl.Decoder
import ad.text.format.TextHelper

class TypedRangeRecord {

    @SerializedName("avg")
    var average: Wind? = null
        private set

    @SerializedName("date")
    private var date: String? = null

    @SerializedName("max")
    private var max: Wind2? = null

    @SerializedName("min")
    private var min: WindData? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TypedRangeRecord) return false

        // Each nullable field counts as equal when both sides are null; otherwise the field type's
        // equals decides.
        val that = o as TypedRangeRecord?

        if (if (average != null) average != that!!.average else that!!.average != null) return false
        if (if (date != null) date != that.date else that.date != null) return false
        if (if (max != null) max != that.max else that.max != null) return false
        return if (if (min != null) min != that.min else that.min != null) false else true

    }

    override fun hashCode(): Int {
        // average, max and min are nullable, so hashCode resolves to Kotlin's nullable extension,
        // which returns 0 for a null field instead of throwing.
        var result = average.hashCode() * 31
        result = TextHelper.combineHash(date, result, 31)
        result = (max.hashCode() + result) * 31
        return min.hashCode() + result
    }

    override fun toString(): String {
        // String concatenation calls each field's own toString, and a null field prints as null.
        return StringDecoder.decode(byteArrayOf(), 219) + average +
                Decoder.decode(byteArrayOf(), 93) + date +
                Decoder.decode(byteArrayOf(), 202) + max + StringDecoder.decode(byteArrayOf(), 191) + min + ")"
    }
}
