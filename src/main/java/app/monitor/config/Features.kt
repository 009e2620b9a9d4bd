package app.monitor.config

/** Switches of the state monitors (MonitorManager's modules; ActionMonitor's extra action): off until set. */
object Features {
    @JvmStatic
    var settingsMonitorEnabled: Boolean = false

    @JvmStatic
    var broadcastMonitorEnabled: Boolean = false

    @JvmStatic
    fun isSettingsMonitorEnabled(): Boolean = settingsMonitorEnabled

    @JvmStatic
    fun isBroadcastMonitorEnabled(): Boolean = broadcastMonitorEnabled
}
