package app.base.env.device.info

import app.crypto.aes.AppContextHolder

/** The app's own name, as its manifest labels it. */
object AppInfo {
    @JvmStatic
    fun appName(): String {
        val context = AppContextHolder.getContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
