package app.util.runtime.appinfo

import app.core.AdSdk

/** Holds the tag the SDK logs its app information under. */
class AppInfoHolder private constructor() {
    val instance: String = AdSdk.tag

    companion object {
        @JvmStatic
        val instance: AppInfoHolder by lazy { AppInfoHolder() }
    }
}
