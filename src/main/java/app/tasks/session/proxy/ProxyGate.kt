package app.tasks.session.proxy

import app.core.info.AppInfo

/** The gate of the session's proxy task: bound to the app's information, opened once the SDK has started. */
object ProxyGate {
    @Volatile
    private var info: AppInfo? = null

    @Volatile
    private var open = false

    @JvmStatic
    fun bind(appInfo: AppInfo) {
        info = appInfo
    }

    /** Opens the gate when it is bound. */
    @JvmStatic
    fun invokeVoid() {
        open = info != null
    }

    @JvmStatic
    fun isEnabledState(): Boolean = open

    /** Closes the gate: the proxy task stops until the gate is opened again. */
    @JvmStatic
    fun stopTask() {
        open = false
    }
}
