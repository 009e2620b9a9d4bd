package app.core.info

/** Holds the app's information provider that the SDK runs with; the first one set stays. */
object ExecutorHolder {
    @Volatile
    var info: AppInfo? = null
        private set

    @JvmStatic
    fun trySetExecutor(appInfo: AppInfo): Boolean = synchronized(this) {
        if (info != null) return false
        info = appInfo
        true
    }
}
