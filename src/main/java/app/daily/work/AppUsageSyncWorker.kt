/*
 * Runs a staged event sequence: each run reads the current step index from PrefsStore, reports
 * that step's key as an event at most once, records the run time, advances the index and schedules
 * the next run through AsyncLoader after the gap between the steps' configured times. Step 0 is
 * gated on the last sync time from SyncApi: if fewer than timestamps[0] seconds have passed, the
 * run ends and is rescheduled for the remainder. The returned future is completed with success
 * inside a GlobalScope coroutine, before any follow-up scheduling. Once the index reaches the last
 * step key it stays there, so that step schedules nothing further.
 */
package app.daily.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.db.PrefsStore
import app.cache.log.LogManager
import app.logging.LogFactory.Logger
import app.config.AppConfig
import app.core.EventLogger
import app.core.AdSdk as SyncApi
import app.text.codec.TextDecoder
import ad.text.format.TextHelper
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.StringDecoder
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppUsageSyncWorker(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    companion object {
        val workTag = AppConfig.getTag()
        private val prefixText = TextHelper.decodeAndJoin(byteArrayOf(), 249, StringBuilder(), workTag)
        val prefKey = AppConfig.getPrefKey()
        val storeKey = AppConfig.getStoreKeyValue()
        val timestamps = longArrayOf()
        private val delaysSeconds = longArrayOf()

        private val tracker: Logger
            get() = LogManager.getInstance(prefixText)
        /**
         * The persisted index selects an entry here, and the array's size bounds how far the
         * sequence advances.
         */
        val stepKeys = arrayOf(TextDecoder.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 155), TextDecoder.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 208), TextDecoder.decode(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 179), TextDecoder.decode(byteArrayOf(), 53))
    }

    // Sends the event only the first time a key is seen
    private fun reportOnce(key: String) {
        // The "already reported" flag is stored in the default MMKV under the step key itself, so
        // it survives across runs and is set only after the event is tracked.
        if (!MMKV.defaultMMKV().getBoolean(key, false)) {
            EventLogger.trackEvent(StringDecoder.decode(byteArrayOf(), 244), mapOf(TextDecoder.decode(byteArrayOf(), 177) to key))
            MMKV.defaultMMKV().putBoolean(key, true)
        }
    }

    override public fun startWork(): ListenableFuture<Result> {
        tracker.debug(workTag + " " + AppConfig.getVersionName())
        return CallbackToFutureAdapter.getFuture(CallbackToFutureAdapter.Resolver<Result> {
            GlobalScope.launch {
                val index = PrefsStore.getInt(prefKey, 0)
                // The stored run time is cleared at the start of every run and written again only
                // once a valid step key is found.
                PrefsStore.putLong(storeKey, 0L)
                if (index == 0) {
                    val lastSync = try {
                        // Any exception while waiting on the single leaves lastSync at 0, so
                        // elapsed time is then measured from 0 ms.
                        SyncApi.getLastSyncSingle().blockingGet()
                    } catch (e: Exception) {
                        0L
                    }
                    val firstDelay = timestamps[0]
                    val now = System.currentTimeMillis()
                    // Elapsed milliseconds minus the first step's delay in seconds; for example,
                    // 30,000 ms elapsed against a 60 s delay gives -30,000, which leads to a
                    // reschedule after 30 + 1 = 31 s, the extra second covering the truncating
                    // division.
                    val remaining = abs(now - lastSync) - firstDelay * 1000L
                    // Too early for the first step: retry once the remaining seconds have passed
                    if (remaining < 0L) {
                        it.set(Result.success())
                        tracker.info(TextDecoder.decode(byteArrayOf(), 144))
                        AsyncLoader.scheduleIfIdle(abs(remaining) / 1000L + 1L)
                        return@launch
                    }
                }
                // An index outside stepKeys, negative or too large, yields null, and the run
                // succeeds without reporting anything.
                val stepKey = stepKeys.getOrNull(index)
                if (stepKey == null) {
                    it.set(Result.success())
                    tracker.info(TextDecoder.decode(byteArrayOf(), 213) + index + "]")
                    return@launch
                }
                reportOnce(stepKey)
                val ms = System.currentTimeMillis()
                PrefsStore.putLong(storeKey, ms)
                val builder = StringBuilder()
                builder.append(workTag)
                TextHelper.appendDecoded(byteArrayOf(), 132, builder, index)
                tracker.debug(builder.append(StringDecoder.decode(byteArrayOf(), 159)).append(stepKey).toString())
                it.set(Result.success())
                var nextIndex = index + 1
                // Clamping to the last index makes nextIndex equal index on the final step, which
                // skips the save and the reschedule below.
                if (nextIndex >= stepKeys.size) {
                    nextIndex = stepKeys.lastIndex
                }
                if (nextIndex != index) {
                    PrefsStore.putInt(prefKey, nextIndex)
                    // Timestamps are per-step offsets in seconds, so for offsets 60 and 3600 the
                    // next run is scheduled 3540 s later.
                    val diffSeconds = timestamps[nextIndex] - timestamps[index]
                    // The next-run time is computed from the moment this run was recorded, ms, and
                    // is used only for the log line.
                    val nextRunText = "" + AppConfig.getTimeText() + " " + AsyncLoader.formatCalendar(Calendar.getInstance().apply { setTimeInMillis(ms + diffSeconds * 1000L) })
                    LogManager.log(nextRunText.toString())
                    AsyncLoader.scheduleIfIdle(diffSeconds)
                }
            }
            workTag
        })
    }
}
