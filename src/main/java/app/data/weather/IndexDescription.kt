/*
 * Holds three optional JSON strings, index, desc and date, and compares them by value; only desc
 * is readable from outside. Each equality check treats two nulls as equal and a null against a
 * value as unequal.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName
import com.support.lang.text.StringDecoder
import com.toolkit.strings.codec.impl.Decoder
import ad.text.format.TextHelper

class IndexDescription {

    @SerializedName("index")
    private var index: String? = null

    @SerializedName("desc")
    var desc: String? = null
        private set

    @SerializedName("date")
    private var date: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is IndexDescription) return false

        val that = o as IndexDescription?

        if (if (index != null) index != that!!.index else that!!.index != null) return false
        if (if (desc != null) desc != that.desc else that.desc != null) return false
        return if (if (date != null) date != that.date else that.date != null) false else true

    }

    override fun hashCode(): Int {
        // date and index are nullable, so hashCode here is Kotlin's nullable extension, which
        // yields 0 for null instead of throwing. date is folded in first and index is added last
        // with no further multiplier.
        var result = date.hashCode() * 31
        result = TextHelper.combineHash(desc, result, 31)
        return index.hashCode() + result
    }

    override fun toString(): String {
        return TextHelper.appendStringAndFinish(StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 74)).append(date)
                .append(Decoder.decode(byteArrayOf(), 111)).append(desc)
                .append(Decoder.decode(byteArrayOf(), 142)), index, ')')
    }
}
