/*
 * Keeps a single shared tally of clicks and pulls for the current day and persists it in shared
 * preferences as one string of the date and the two counts. The state is loaded once when the
 * tracker is built. Each queryCount first rolls the day over through saveState, then counts a
 * click, writes the state and answers 0 or 5 from the pull-to-click ratio. setProgress(0) only
 * counts a pull and writes, without any day rollover.
 */
package app.data.repository

import ad.config.TypedSettings
import app.pkg.receiver.PackageFilter as AdManager
import app.device.info.PropertyCache
import app.log.pretty.PrettyLogger
import app.prefs.store.SharedPrefs
import com.google.gson.annotations.SerializedName as ConfigKey
import app.text.codec.base.ByteStringDecoder
import ad.text.format.TextHelper
import com.common.text.codec.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QuotaTracker : SyncClient {

    companion object {
        @JvmField
        val settingsKey: String = ByteStringDecoder.decode(byteArrayOf(), 83)

        private val tagKey: String = ByteStringDecoder.decode(byteArrayOf(), 97)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * build one tracker.
         */
        private val lazyInstance = lazy { QuotaTracker() }

        @JvmStatic
        fun getInstance(): QuotaTracker {
            return lazyInstance.value
        }
    }

    private val state = QuotaState.StateStorage.loadState()

    override suspend fun queryCount(key: String): Int {
        QuotaState.StateStorage.saveState(state)
        // The click is counted after the rollover so it lands in the new day. This also keeps
        // clickCount at least 1 before isUnderQuota divides by it.
        state.clickCount++
        QuotaState.StateStorage.logState(state)
        // Example: threshold 0.5, 1 pull and 4 clicks give a rate of 0.25, which is below 0.5, so
        // the result is 0. With 3 pulls the rate is 0.75 and the result is 5.
        return if (isUnderQuota()) 0 else 5
    }

    /**
     * Both members return constants and touch no state.
     */
    override suspend fun checkExists(key: String, flag: Boolean): Int {
        return 0
    }

    override suspend fun fetchInfo(): AdManager? {
        return null
    }

    override fun setProgress(progress: Int) {
        // Only a progress of exactly 0 counts as a pull; every other value is ignored.
        if (progress == 0) {
            state.pullCount++
            QuotaState.StateStorage.logState(state)
        }
    }

    // True when no threshold is set or the pull-to-click ratio is still below it.
    private fun isUnderQuota(): Boolean {
        val pullThreshold = TypedSettings.instance.getFloat()
        // Float division. In setProgress-only use clickCount can be 0, but that path never calls
        // this method.
        val pullRate = state.pullCount.toFloat() / state.clickCount
        PrettyLogger.debug(
            PropertyCache.instance,
            StringDecoder.decode(byteArrayOf(), 103),
            ByteStringDecoder.decode(byteArrayOf(), 227) + pullThreshold + ByteStringDecoder.decode(byteArrayOf(), 141) + pullRate + StringDecoder.decode(byteArrayOf(), 112) + state.pullCount + ByteStringDecoder.decode(byteArrayOf(), 242) + state.clickCount
        )
        return pullThreshold == 0f || pullThreshold > pullRate
    }

    class QuotaState {
        @ConfigKey("date")
        var date: String = ""

        @ConfigKey("click_c")
        var clickCount: Int = 0

        @ConfigKey("pull_c")
        var pullCount: Int = 0

        companion object StateStorage {

            fun loadState(): QuotaState {
                val savedState = SharedPrefs.getString(StringDecoder.decode(byteArrayOf(), 76), "")
                // Any string that is empty, lacks the separator or splits into a count other than
                // three falls through to a fresh state.
                val parsedState = if (savedState.isNotEmpty() && savedState.contains(ByteStringDecoder.decode(byteArrayOf(), 211))) {
                    val parts = savedState.split(StringDecoder.decode(byteArrayOf(), 137))
                    if (parts.size == 3) {
                        QuotaState().apply {
                            date = parts[0]
                            // A non-numeric count becomes 0 rather than discarding the whole saved
                            // state.
                            clickCount = parts[1].toIntOrNull() ?: 0
                            pullCount = parts[2].toIntOrNull() ?: 0
                        }
                    } else null
                } else null

                // The fallback is dated today with zero counts.
                return parsedState ?: QuotaState().apply {
                    date = getCurrentDate()
                }
            }

            /**
             * Only changes the object in memory; nothing is stored until logState runs.
             */
            fun saveState(state: QuotaState) {
                val lastSavedDate = state.date
                val currentDate = getCurrentDate()

                val builder = StringBuilder()
                TextHelper.appendPart(byteArrayOf(), 175, builder, lastSavedDate)
                PrettyLogger.debug(
                    PropertyCache.instance,
                    ByteStringDecoder.decode(byteArrayOf(), 149),
                    TextHelper.appendAndBuild(byteArrayOf(), 25, builder, currentDate)
                )

                // Counters start over on a new day
                if (lastSavedDate != currentDate) {
                    state.date = currentDate
                    state.clickCount = 0
                    state.pullCount = 0
                }
            }

            fun logState(state: QuotaState) {
                // Stored as "date:clicks:pulls"
                val currentState = "${state.date}:${state.clickCount}:${state.pullCount}"
                SharedPrefs.putString(StringDecoder.decode(byteArrayOf(), 143), currentState)
            }

            private fun getCurrentDate(): String {
                // Day equality in saveState depends entirely on this pattern. Two calls that
                // format to the same string count as the same day.
                val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 181), Locale.getDefault())
                return sdf.format(Date())
            }
        }
    }
}
