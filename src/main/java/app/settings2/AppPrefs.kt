package app.settings2

import com.tencent.mmkv.MMKV

/**
 * The app update settings of the update settings page: update on its own, and download over Wi-Fi only
 * (on by default, as the download worker assumes), kept in the default MMKV instance.
 */
class AppPrefs private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun isAutoUpdateEnabled(): Boolean = mmkv.decodeBool(KEY_AUTO_UPDATE, false)

    fun setAutoUpdateEnabled(enabled: Boolean) {
        mmkv.encode(KEY_AUTO_UPDATE, enabled)
    }

    fun isWifiOnlyEnabled(): Boolean = mmkv.decodeBool(KEY_WIFI_ONLY, true)

    fun setWifiOnlyEnabled(enabled: Boolean) {
        mmkv.encode(KEY_WIFI_ONLY, enabled)
    }

    companion object {
        private const val KEY_AUTO_UPDATE = "update_auto"
        private const val KEY_WIFI_ONLY = "update_wifi_only"
        private val shared by lazy { AppPrefs() }

        @JvmStatic
        fun getInstance(): AppPrefs = shared
    }
}
