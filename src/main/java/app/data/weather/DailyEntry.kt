/*
 * Wraps an optional DailyForecast and an integer read from the key primary, and gives value
 * equality and hashing over both fields.
 */
package app.data.weather

import com.google.gson.annotations.SerializedName
import com.support.lang.text.StringDecoder
import com.toolkit.strings.codec.impl.Decoder
import ad.text.format.TextHelper

class DailyEntry {

    @SerializedName("daily")
    var daily: DailyForecast? = null
        private set

    @SerializedName("primary")
    private var primary: Int = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DailyEntry) return false

        // Two null daily values count as equal, while null against a forecast counts as unequal;
        // otherwise the forecast's own equals decides.
        val that = o as DailyEntry?

        if (if (daily != null) daily != that!!.daily else that!!.daily != null) return false
        return if (primary != that.primary) false else true

    }

    override fun hashCode(): Int {
        // A null daily contributes 0, so an entry with no forecast and primary 5 hashes to 31 * 0
        // + 5 = 5.
        var result = if (daily != null) daily!!.hashCode() else 0
        result = 31 * result + primary
        return result
    }

    override fun toString(): String {
        return TextHelper.appendIntAndFinish(StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 227)).append(daily)
                .append(Decoder.decode(byteArrayOf(), 22)), primary, ')')
    }
}
