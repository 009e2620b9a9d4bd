package app.daily.work

import app.sdk.core.main.switches.RemoteSwitches

/** Whether background work is switched off; read again from the remote switches on each refresh. */
object WorkScheduler {
    private const val KEY_DISABLED = "work_disabled"

    @Volatile
    var disabled = false
        private set

    @JvmStatic
    fun refreshDisabledFlag() {
        disabled = RemoteSwitches.getBoolean(KEY_DISABLED, false)
    }
}
