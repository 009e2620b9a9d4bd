/*
 * Weather text helpers. directionName finds which of nine degree ranges holds an angle, and
 * levelName buckets an AQI value into one of six decoded level names. formatDate and
 * parseHourOfDay turn a Date into text or an hour number using a pattern. The lists are built
 * once, when the object is first accessed, together with decoded strings that the init blocks
 * throw away.
 */
package app.weather

import android.annotation.SuppressLint
import ad.text.codec.TextDecoder
import ad.text.format.StringBuilderDecoder
import com.strings.codec.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lint is suppressed because formatDate builds SimpleDateFormat from a pattern alone, so it uses
 * the default locale.
 */
@SuppressLint("SimpleDateFormat")
object WindDirection {
    // 风向范围
    private val degreeRanges = listOf(
        0f..15f,
        15f..75f,
        75f..105f,
        105f..165f,
        165f..195f,
        195f..255f,
        255f..285f,
        285f..345f,
        345f..360f,
    )

    // 解码结果未被使用
    init {
        StringDecoder.decode(byteArrayOf(), 161)
        TextDecoder.decode(byteArrayOf(), 37)
        StringDecoder.decode(byteArrayOf(), 219)
        StringDecoder.decode(byteArrayOf(), 4)
        StringDecoder.decode(byteArrayOf(), 142)
        TextDecoder.decode(byteArrayOf(), 253)
        TextDecoder.decode(byteArrayOf(), 254)
        TextDecoder.decode(byteArrayOf(), 65)
        StringDecoder.decode(byteArrayOf(), 133)
        TextDecoder.decode(byteArrayOf(), 108)
        TextDecoder.decode(byteArrayOf(), 75)
        StringDecoder.decode(byteArrayOf(), 3)
        StringDecoder.decode(byteArrayOf(), 27)
    }

    // 空气质量等级描述
    private val levelNames = arrayOf(
        TextDecoder.decode(byteArrayOf(), 118),
        StringDecoder.decode(byteArrayOf(), 109),
        TextDecoder.decode(byteArrayOf(), 75),
        StringDecoder.decode(byteArrayOf(), 46),
        StringDecoder.decode(byteArrayOf(), 152),
        StringDecoder.decode(byteArrayOf(), 141)
    )

    // 解码结果未被使用
    init {
        StringDecoder.decode(byteArrayOf(), 82)
        TextDecoder.decode(byteArrayOf(), 27)
        StringDecoder.decode(byteArrayOf(), 238)
        TextDecoder.decode(byteArrayOf(), 141)
        TextDecoder.decode(byteArrayOf(), 212)
        StringDecoder.decode(byteArrayOf(), 222)
    }

    val shortLabels = listOf<String>()


    val mediumLabels = listOf<String>()

    val longLabels = listOf<String>()

    // 风向正式名称
    private val directionNames = listOf<String>()

    fun formatDate(date: Date, pattern:String): String {
        // Creating a new formatter on each call means no SimpleDateFormat, which is not
        // thread-safe, is shared between callers.
        val formatter = SimpleDateFormat(pattern)
        return formatter.format(date)
    }
    fun parseHourOfDay(date: Date): Int {
        // toInt throws NumberFormatException if the formatted text is not a plain integer.
        return formatDate(date, StringDecoder.decode(byteArrayOf(), 46)).toInt()
    }
    // 按角度二分查找所在的风向范围
    fun directionName(degrees: Float): String {
        // The lambda returns 1 when the range lies above the angle and -1 when it lies below,
        // which matches binarySearch's sign convention. An angle on a shared boundary goes to
        // whichever range is probed first. For example, 15 probes index 4, then index 1, so it
        // falls in 15..75.
        degreeRanges.binarySearch { range ->
            when {
                degrees in range -> 0
                degrees < range.start -> 1
                else -> -1
            }
        }.let { index ->
            if (index >= 0) {
                return StringBuilderDecoder.joinWithChar(StringBuilder(), directionNames[index], '风')
            }
        }
        // Reached when the search result is negative, for example for -5, for values above 360, or
        // for NaN.
        return StringDecoder.decode(byteArrayOf(), 21)
    }

    fun levelName(aqi: Int): String {
        // Values outside every band, such as -1 or 301, use the last entry, index 5. For example,
        // 120 maps to index 2.
        val levelName = levelNames[when (aqi) {
            in 0..50 -> 0
            in 51..100 -> 1
            in 101..150 -> 2
            in 151..200 -> 3
            in 201..300 -> 4
            else -> 5
        }]
        return levelName
    }

}
