package app.debug.info

import ad.text.codec.TextDecoder
import app.core.info.AppInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateStampChecker {

    // The expected input is today's formatted date wrapped in a fixed prefix and suffix.
    fun isDateStamp(value: String): Boolean {
        val date = SimpleDateFormat(
            TextDecoder.decode(
                byteArrayOf(), 243
            ),
            Locale.getDefault()
        )
            .format(Date())
        return value == (AppInfo.codePrefix() + date + AppInfo.codeSuffix())
    }
}
