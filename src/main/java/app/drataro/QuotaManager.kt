package app.drataro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.db.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day's quota gate: counts the uses of the day in PrefsStore and allows while the count is under [dailyLimit]
 * (0: no limit); the count starts over on a new calendar day. While the registered [service] runs, the session
 * holds back (SessionStateManager reads its running state); each run that ends counts one use.
 */
object QuotaManager {

    /** A job counted against the quota; [running] is true while it runs. */
    class QuotaService {
        val running = MutableLiveData(false)
    }

    private const val KEY_DATE = "quota_date"
    private const val KEY_COUNT = "quota_count"

    @JvmStatic
    var dailyLimit: Int = 0

    private val quota = MutableLiveData<Int>()

    /** Today's count of uses. */
    val liveQuota: LiveData<Int>
        get() = quota

    var service: QuotaService? = null
        private set

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    @Synchronized
    private fun count(): Int {
        if (PrefsStore.getString(KEY_DATE) != today()) {
            PrefsStore.putString(KEY_DATE, today())
            PrefsStore.putInt(KEY_COUNT, 0)
        }
        return PrefsStore.getInt(KEY_COUNT)
    }

    @JvmStatic
    fun isAllowed(): Boolean = dailyLimit <= 0 || count() < dailyLimit

    /** Counts one use when the quota allows it; gives whether it did. */
    @Synchronized
    fun consume(): Boolean {
        if (!isAllowed()) return false
        val used = count() + 1
        PrefsStore.putInt(KEY_COUNT, used)
        quota.postValue(used)
        return true
    }

    /** Counts one use off the main thread. */
    suspend fun checkAllowedSuspend(): Boolean = withContext(Dispatchers.IO) { consume() }

    /** Registers the service whose ended runs are counted (once). */
    @JvmStatic
    fun registerCallback() {
        if (service != null) return
        val registered = QuotaService()
        service = registered
        var wasRunning = false
        registered.running.observeForever { running ->
            if (wasRunning && running != true) consume()
            wasRunning = running == true
        }
        quota.value = count()
    }
}
