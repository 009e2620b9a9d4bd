/*
 * Keeps the SettingsStore "enabled" flag up to date by comparing an expiry time in milliseconds
 * with the session time. init subscribes to SessionRepository profiles and to AdSdk's initialized
 * state, then runs refresh. A profile that carries networkQuality resets the expiry and runs
 * refresh again. refresh decides whether access is on, stores the result through setEnabled, logs
 * an event for either outcome and publishes the result on enabledLiveData. While the expiry is
 * still ahead, refreshIfNeeded schedules PrivacyRefreshTask for the remaining time, which calls
 * refresh again.
 */
package app.privacy.config

import androidx.annotation.MainThread
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AdSdk
import app.core.EventLogger
import app.api.model.ApiResponse
import app.network.api.coroutine.SessionRepository
import ad.config.PermissionSettings
import app.timesync.remote.SessionTimer
import app.sync.base.TaskWorker
import app.text.codec.strings.table.TextDecoder
import app.text.format.builder.StringBuilderDecoder
import app.util.runtime.appinfo.AppInfoHolder
import app.util.runtime.logging.core.Logger
import com.runtime.strings.decode.StringDecoder

object PrivacyConfigManager {
    private fun buildParams(value: String, code: Int): Map<String, String> {
        return arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 135) to code.toString(),
            TextDecoder.decode(byteArrayOf(), 92) to value
        )
    }

    private fun onConfigChanged(apiResponse: ApiResponse<*>?) {
        if (apiResponse != null) {
            val data = apiResponse.data
            if (data != null) {
                val expirySeconds = (data as PermissionSettings).networkQuality
                if (expirySeconds != null) {
                    // The value is given in seconds; an unparsable one falls back to the default
                    expiryMillis = (expirySeconds.toLongOrNull() ?: defaultExpirySeconds) * 1000L
                    // Example: a networkQuality of "3600" gives 3,600,000 ms before the check runs
                    // again.
                    refresh()
                }
            }
        }
    }

    private fun setStoredTime(time: Long) {
        SettingsStore.setTimestamp(time)
    }

    private fun getStoredTime(): Long {
        return SettingsStore.getTimestamp()
    }

    /**
     * An expiry of 0 skips the comparison and counts as passed. Example: with an expiry of
     * 86,400,000 and a session time of 1,000,000, remaining is 85,400,000, so a task is queued for
     * that delay and the result is false. The result is saved as flag B, which isReady reads back
     * on later refresh calls.
     */
    private fun refreshIfNeeded(): Boolean {
        var pass = true
        if (expiryMillis != 0L) {
            val now = SessionTimer.getInstance().getSessionTime()
            val remaining = expiryMillis - now
            val builder = StringBuilder()
            StringBuilderDecoder.appendDecodedLong(byteArrayOf(), 210, builder, now)
            Logger.instance.log(
                builder.append(TextDecoder.decode(byteArrayOf(), 237)).append(expiryMillis).toString()
            )
            // Not yet expired: check again once the remaining time has passed
            if (remaining > 0) {
                TaskWorker.enqueue(PrivacyRefreshTask::class.java, remaining)
            }
            pass = (remaining <= 0)
        }
        val builder = StringBuilder()
        builder.append(TAG)
        StringBuilderDecoder.appendDecodedBoolean(byteArrayOf(), 50, builder, pass)
        Logger.instance.log(
            builder.append(TextDecoder.decode(byteArrayOf(), 216)).append(expiryMillis).append(']').toString()
        )
        setStoredFlag(pass)
        return pass
    }

    /**
     * Read from stored flag D when the object is created, so the last result outlives the process.
     * setEnabled keeps this field and the flag the same.
     */
    private var enabled: Boolean = SettingsStore.isFlagDEnabled()

    private fun isReady(): Boolean {
        return SettingsStore.isFlagBEnabled()
    }

    private fun setStoredFlag(flag: Boolean) {
        SettingsStore.setFlagBEnabled(flag)
    }

    private fun onConsentChanged(initialized: Boolean) {
        if (initialized) {
            refresh()
        }
    }

    private val TAG: String = AppInfoHolder.instance.instance
    private const val defaultExpirySeconds = 86400L
    /**
     * Starts at 86,400,000 ms, a day in seconds times 1000, until a profile gives another value.
     */
    private var expiryMillis: Long = defaultExpirySeconds * 1000L

    @MainThread
    @Synchronized
    fun refresh() {
        val accessible: Boolean
        // The decision is only worked out while AdSdk is not initialized and access is still
        // enabled. Once setEnabled(false) has run, later calls fall to the false branch, unless
        // something outside this object sets it back to true.
        if (!AdSdk.isInitialized() && enabled) {
            if (SettingsStore.isFlagCEnabled()) {
                Logger.instance.log(TextDecoder.decode(byteArrayOf(), 213))
                accessible = false
            } else {
                val pass: Boolean
                // A negative expiry gives pass false, so accessible becomes true.
                if (expiryMillis < 0) {
                    Logger.instance.log(
                        TAG + StringDecoder.decode(
                            byteArrayOf(),
                            184
                        ) + expiryMillis + "]"
                    )
                    pass = false
                } else {
                    // A new expiry value is saved first and then checked. In the else-if, the time
                    // comparison is always false there, so only a previous failed result (flag B
                    // false) forces a recheck. If the expiry is the same and the last check
                    // passed, the task is not run again.
                    if (getStoredTime() != expiryMillis) {
                        setStoredTime(expiryMillis)
                        pass = refreshIfNeeded()
                    } else if (getStoredTime() != expiryMillis || !isReady()) {
                        pass = refreshIfNeeded()
                    } else {
                        Logger.instance.log(StringDecoder.decode(byteArrayOf(), 99))
                        pass = true
                    }
                }
                // Passing means the window has run out, which turns access off. Example: remaining
                // 85,400,000 gives pass false and accessible true.
                accessible = !pass
            }
        } else {
            accessible = false
        }
        Logger.instance.log(
            TextDecoder.decode(
                byteArrayOf(),
                75
            ) + accessible
        )
        // This is persisted before the LiveData update, so isEnabled and stored flag D already
        // match the value observers receive.
        setEnabled(accessible)
        if (accessible) {
            EventLogger.logEvent(
                TextDecoder.decode(byteArrayOf(), 208), mapOf(
                    TextDecoder.decode(byteArrayOf(), 197) to StringDecoder.decode(
                        byteArrayOf(),
                        46
                    ),
                    StringDecoder.decode(byteArrayOf(), 67) to AdSdk.getSettings().appVersion
                )
            )
        } else {
            EventLogger.logEvent(
                TextDecoder.decode(byteArrayOf(), 101), mapOf(
                    StringDecoder.decode(byteArrayOf(), 78) to AdSdk.getSettings().appVersion,
                    TextDecoder.decode(
                        byteArrayOf(),
                        32
                    ) to expiryMillis.toString()
                )
            )
        }
        // Setting value from the LiveData setter must happen on the main thread, which is why
        // refresh is marked MainThread.
        enabledLiveData.value = accessible
    }

    /**
     * observeForever has no lifecycle owner, so these observers are never removed. Calling init
     * twice registers each one twice. A LiveData that already holds a value delivers it at once,
     * which can run refresh before the final call here.
     */
    fun init() {
        SessionRepository
            .getInstance()
            .profileLiveData
            .observeForever {
                onConfigChanged(
                    it
                )
            }
        AdSdk
            .getInitializedLiveData()
            .observeForever { onConsentChanged(it) }
        refresh()
    }

    /**
     * Starts as true, so observers see enabled before the first refresh finishes.
     */
    private val enabledLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    fun getEnabledLiveData(): LiveData<Boolean> {
        return enabledLiveData
    }

    fun setEnabled(enabled: Boolean) {
        SettingsStore.setFlagDEnabled(enabled)
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
