/*
 * Holds one weather record. Five constructor values define its identity. The mutable detail fields
 * take their JSON keys from Gson's SerializedName, imported here as ConfigKey. A no-argument
 * constructor gives defaults, and Gson can then set the annotated fields on that instance.
 */
package app.location.model

import com.google.gson.annotations.SerializedName as ConfigKey
import app.support.text.codec.core.StringVault
import com.guard.runtime.strings.StringDecoder
import java.util.Date

class WeatherRecord(
    val date: Date,
    val city: String,
    val code: Int,
    val index: Int,
    val label: String,
) {

    /**
     * Defaults are empty strings, zeros and the current time. Because date takes part in equals,
     * two records built this way a millisecond apart are not equal.
     */
    constructor() : this(
        date = Date(),
        city = "",
        code = 0,
        index = 0,
        label = ""
    ) {
    }

    // 只比较构造参数，下面的属性不参与
    override fun equals(o1: Any?): Boolean {
        if (this === o1) return true
        if (o1 !is WeatherRecord) return false
        val oo: WeatherRecord = o1
        if (this.date != oo.date) return false
        if (this.city != oo.city) return false
        if (this.code != oo.code) return false
        if (this.index != oo.index) return false
        if (this.label != oo.label) return false
        return true
    }

    /**
     * Folds the same five fields as equals with multiplier 31, so equal records hash equally. Int
     * overflow wraps silently, which does no harm to hashing.
     */
    override fun hashCode(): Int {
        val prime: Int = 31
        var result: Int = date.hashCode()
        result = prime * result + city.hashCode()
        result = prime * result + code
        result = prime * result + index
        result = prime * result + label.hashCode()
        return result
    }

    /**
     * Joins decoded prefixes with the five constructor values in order and ends with a closing
     * parenthesis. The detail fields below are not printed.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 98) + date +
                StringDecoder.decode(byteArrayOf(), 44) + city +
                StringVault.decode(byteArrayOf(), 9) + code +
                StringVault.decode(byteArrayOf(), 46) + index +
                StringVault.decode(byteArrayOf(), 77) + label + ")"
    }

    /**
     * The annotation value is the JSON key, so a property keeps its key when renamed only while
     * the annotation stays unchanged.
     */
    @ConfigKey("rainValue")
    var rainValue: Double = 0.0


    @ConfigKey("windLv")
    var windLv: Int = 0


    @ConfigKey("tempAvg")
    var tempAvg: Int = 0


    @ConfigKey("rainRatio")

    var rainRatio: Int = 0

    @ConfigKey("aqiValue")

    var aqiValue: Int = 0


    @ConfigKey("windDirect")
    var windDirect: CharSequence = ""

    @ConfigKey("visibility")
    var visibility: CharSequence = ""

    @ConfigKey("uv")
    var uv: CharSequence = ""

    @ConfigKey("water")
    var water: CharSequence = ""

    @ConfigKey("humidity")
    var humidity: CharSequence = ""

    @ConfigKey("airQuality")
    var airQuality: CharSequence = ""


    @ConfigKey("weatherCodeNight")
    var weatherCodeNight: CharSequence = ""


    @ConfigKey("weatherCode")
    var weatherCode: CharSequence = ""

    @ConfigKey("weatherName")
    var weatherName: CharSequence = ""

    @ConfigKey("weatherNameNight")
    var weatherNameNight: CharSequence = ""

    @ConfigKey("day")
    var day: CharSequence = ""


}
