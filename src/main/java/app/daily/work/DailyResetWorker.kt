/*
 * Runs a worker that keeps a daily counter in CacheStore under workTag, working on a background IO
 * coroutine inside a CallbackToFutureAdapter future. A missing or zero counter is set to 1.
 * Otherwise the counter goes up by one only if the current time is past 1:00:01 on the day after
 * the stored update time. The future is then completed with success, and WorkScheduler is asked to
 * run the worker again at 1:00:01 the next day.
 */
package app.daily.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.EventLogger
import app.cache.db.CacheStore
import app.logging.LogFactory.Logger as Logger2
import app.logging.LogFactory.getLogger as databaseFor
import app.config.AppInfo
import app.text.codec.strings.cipher.StringCipher
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.decoder.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Updates the daily reset counter and schedules its own next run for 1:00:01 am of the following day.
 */
class DailyResetWorker(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams)
{
    /**
     * workName names the logger and labels the future; workTag is the CacheStore key of the
     * counter.
     */
    companion object
    {
        val workName: String = AppInfo.workNameValue()
        val workTag: String = AppInfo.workTagValue()

        // A getter, so the logger is looked up on each use rather than stored.
        private val database: Logger2 get() = databaseFor(workName)
    }

    override fun startWork(): ListenableFuture<Result>
    {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                database.info(StringDecoder.decode(byteArrayOf(), 134))
                val prefsEntry = CacheStore.getEntry(workTag)

                // Read once, so the threshold check and the next scheduled date both use the same
                // moment.
                val currentTime = Calendar.getInstance()

                // If the counter doesn't exist, initialize it
                if (prefsEntry == null || prefsEntry.intValue == 0)
                {
                    database.info(
                        StringCipher.decode(byteArrayOf(), 172) +
                                "${(prefsEntry?.intValue)})"
                    )
                    EventLogger.sendMessage(StringCipher.decode(byteArrayOf(), 59))
                    // A null entry and a zero counter both restart the count at 1; the log prints
                    // "null" for a missing entry.
                    CacheStore.putInt(workTag, 1)
                }
                else
                {
                    val lastUpdateTime = Calendar.getInstance()
                    // Used only in the debug message below.
                    lastUpdateTime.timeInMillis = prefsEntry.updateTime

                    // Next update should be tomorrow at 1:00:01 am
                    val nextUpdateTime = Calendar.getInstance()
                    nextUpdateTime.timeInMillis = prefsEntry.updateTime
                    nextUpdateTime.add(Calendar.DAY_OF_MONTH, 1)
                    // Example: an update time of 10 March 23:30 or 00:30 gives a threshold of 11
                    // March 01:00:01.000.
                    nextUpdateTime.set(Calendar.HOUR_OF_DAY, 1)
                    nextUpdateTime.set(Calendar.MINUTE, 0)
                    nextUpdateTime.set(Calendar.SECOND, 1)
                    nextUpdateTime.set(Calendar.MILLISECOND, 0)

                    database.debug(lastUpdateTime.format() + StringCipher.decode(byteArrayOf(), 207) + nextUpdateTime.format() + StringDecoder.decode(byteArrayOf(), 238) + currentTime.format())

                    // If we've passed the time for the next update, update again and increment counter.
                    // The next run is scheduled at the end of this method.

                    // TODO: This check will mean if the worker is started at midnight, it will not do anything
                    if (currentTime.after(nextUpdateTime))
                    {
                        database.info(StringDecoder.decode(byteArrayOf(), 147) + prefsEntry.intValue + StringCipher.decode(byteArrayOf(), 169) + (prefsEntry.intValue + 1) + ")")
                        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 40))
                        // Adds only one per run, even if several days have passed since the last
                        // update.
                        CacheStore.putInt(workTag, prefsEntry.intValue + 1)
                    }
                    else
                    {
                        // Example: with the last update on 10 March, a run at 11 March 00:30 lands
                        // here and the counter is unchanged.
                        database.warn(StringDecoder.decode(byteArrayOf(), 107) + prefsEntry.intValue + ")")
                    }
                }

                // Complete the work!
                completer.set(Result.success())

                // Schedule the next work for 1:00:01 tomorrow
                val nextResetCal = Calendar.getInstance()
                // Milliseconds are not reset, so they keep the value from the current time.
                nextResetCal.set(
                    currentTime.get(Calendar.YEAR),
                    currentTime.get(Calendar.MONTH),
                    currentTime.get(Calendar.DAY_OF_MONTH),
                    1,
                    0,
                    1
                )

                // add rolls over month and year ends, for example 31 December becomes 1 January.
                nextResetCal.add(Calendar.DAY_OF_MONTH, 1)

                // Example: a run at 23:00 gives about 7,201,000 ms until 01:00:01.
                val durationMillis = nextResetCal.timeInMillis - System.currentTimeMillis()
                database.info(StringCipher.decode(byteArrayOf(), 209) + nextResetCal.format() + StringCipher.decode(byteArrayOf(), 50) + formatDuration(durationMillis) + ")")
                // Integer division drops partial seconds: 7,201,000 ms becomes a delay of 7,201
                // seconds.
                WorkScheduler.enqueueWork(durationMillis / 1000)
            }
            // The lambda's return value serves only as the future's debug label.
            workName
        }
    }
}
