/*
 * Decides whether to show a reminder when an observed Boolean turns false, and records when it
 * last did. ForegroundObserver takes the first alive ConfigFlags activity, keeps it in a
 * SoftReference, resets resumeCount when that activity changes, then asks checkVisibility.
 * checkVisibility allows a reminder only while that activity is active, more than 300 ms after
 * lastShownTime and while resumeCount is below 6.
 */
package app.config2

import android.app.Activity
import androidx.lifecycle.Observer
import app.databinding.base.ActivityTracker
import app.crash2.AppLog
import app.text.builder.core.StringAppender
import app.text.decoder.core.StringDecoder
import com.strings.cipher.core.StringCipher
import java.lang.ref.SoftReference

class ForegroundTracker {

    inner class ForegroundObserver : Observer<Boolean?> {
        override fun onChanged(visible: Boolean?) {
            // A null value is ignored without logging.
            if (visible == null) return
            AppLog.log(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 159) + visible)

            // Only a false value goes on to the reminder check; true stops after logging.
            if (visible) return

            val currentActivity = ActivityTracker.instance
                .aliveActivities
                .firstOrNull { it is ConfigFlags } as? Activity?

            if (currentActivity == null) {
                AppLog.log(StringCipher.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 159))
                return
            }

            // A cleared reference yields null, so even the same activity is stored again and its
            // count reset.
            if (activityRef?.get() != currentActivity) {
                resumeCount = 0
                activityRef = SoftReference(currentActivity)
            }

            val shouldShowReminder = checkVisibility()

            val tag = StringCipher.decode(byteArrayOf(), 121)
            val message = StringBuilder()
            StringAppender.appendWithBoolean(byteArrayOf(), 100, message, shouldShowReminder)
            AppLog.log(tag, message.append(StringCipher.decode(byteArrayOf(), 195)).append(resumeCount).toString())

            if (!shouldShowReminder) {
                AppLog.log(
                    StringCipher.decode(byteArrayOf(), 136),
                    StringCipher.decode(byteArrayOf(), 171) + shouldShowReminder + "]"
                )
                return
            }

            // Stamped before showing so a call within the next 300 ms is refused by
            // checkVisibility.
            lastShownTime = System.currentTimeMillis()

            ReminderHolder.instance.value.showReminder()
        }
    }

    fun checkVisibility(): Boolean {
        val currentActivity = activityRef?.get()

        if (currentActivity !is ConfigFlags) return false

        if (!currentActivity.isActive()) {
            AppLog.log(
                StringCipher.decode(byteArrayOf(), 146),
                StringCipher.decode(byteArrayOf(), 177) + currentActivity.isActive()
            )
            return false
        }

        val now = System.currentTimeMillis()
        // Example: lastShownTime 1000 and now 1250 gives 250, refused; now 1301 gives 301,
        // allowed. While lastShownTime is 0 the gap is the whole clock value.
        val elapsed = now - lastShownTime
        // At least 300 ms must pass since the last reminder.
        if (elapsed <= 300L) {
            val tag = StringDecoder.decode(byteArrayOf(), 226)
            val message = StringBuilder()
            StringAppender.appendWithLong(byteArrayOf(), 244, message, elapsed)
            AppLog.log(tag, message.append(StringCipher.decode(byteArrayOf(), 96)).toString())
            return false
        }

        // Counts 0 through 5 allow the reminder; 6 or more refuse it.
        if (resumeCount < 6) {
            return true
        }

        AppLog.log(
            StringCipher.decode(byteArrayOf(), 254),
            StringDecoder.decode(byteArrayOf(), 234) + resumeCount + StringDecoder.decode(byteArrayOf(), 130)
        )

        return false
    }

    @JvmField
    var activityRef: SoftReference<Activity>? = null

    @JvmField
    var lastShownTime = 0L

    @JvmField
    var resumeCount = 0

    companion object {
        fun getInstance(): ForegroundTracker = instance.value

        /**
         * Default lazy is synchronized, so a single tracker is built on the first getInstance
         * call.
         */
        private val instance = lazy {
            ForegroundTracker()
        }

        init {
            // Decoded at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 146)
        }
    }
}
