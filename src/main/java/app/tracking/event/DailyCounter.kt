package app.tracking.event

import ad.text.format.TextHelper
import app.prefs.store.SharedPrefs
import com.textguard.runtime.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Per-event daily counter. Each event key tracks how many times it has
 * fired this calendar day; [canSend] turns false once [dailyLimit] is reached.
 *
 * The counter is stored as a single string per key in [SharedPrefs]:
 *   `today_date_as_string` + `_` + `count_as_string`
 */
object DailyCounter {

    @JvmField
    val MARKER_FILE: String = StringDecoder.decode(byteArrayOf(), 211)

    /** Hard cap on per-event firings; anything beyond this in a single day is dropped. */
    const val dailyLimit = 10

    /** Builds the storage key of an event: a fixed decoded prefix followed by the event key. */
    private fun normalize(key: String): String =
        TextHelper.appendTextAndBuild(byteArrayOf(), 182, StringBuilder(), key)

    private fun todayDate(): String {
        val fmt = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 49), Locale.getDefault())
        return fmt.format(Date())
    }

    fun getCount(key: String): Int {
        val nKey = normalize(key)
        val today = todayDate()
        val raw = SharedPrefs.getString(nKey, "")
        if (raw.isEmpty()) return 0
        val parts = raw.split("_")
        if (parts.size != 2 || today != parts[0]) return 0
        return parts[1].toIntOrNull() ?: 0
    }

    fun canSend(key: String): Boolean {
        return isUnderLimit(getCount(key))
    }

    fun saveCount(key: String, count: Int): Boolean {
        val nKey = normalize(key)
        val today = todayDate()
        SharedPrefs.putString(nKey, "${today}_$count")
        return true
    }

    fun isUnderLimit(count: Int): Boolean = count < dailyLimit
}
