/*
 * Parses date strings with one shared SimpleDateFormat whose pattern and default locale are fixed
 * once, when the object initializes.
 */
package app.location.observer

import android.annotation.SuppressLint
import com.text.codec.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    @SuppressLint("ConstantLocale")
    @JvmField
    val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 122), Locale.getDefault())

    @JvmStatic
    fun parseDate(dateString: String): Date {
        return try {
            // A null parse result or any exception both yield the current time, so callers never
            // receive null.
            dateFormat.parse(dateString) ?: Date()
        } catch (e: Exception) {
            Date()
        }
    }
}
