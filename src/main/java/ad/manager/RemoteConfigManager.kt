package ad.manager

import android.app.Application
import android.os.Build

/** The startup's remote settings: the asset mappings it has loaded, the device facts it reports, the one picked and applied. */
class RemoteConfigManager private constructor() {
    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun sharedInstance(): RemoteConfigManager = instance
    }

    val assetMappings = mutableListOf<String>()
    val deviceInfo = mutableMapOf<String, String>()
    var applied: String? = null

    fun loadAssetMappings(app: Application) {
        assetMappings.clear()
        app.assets.list("")?.let { assetMappings.addAll(it) }
    }

    fun reportDeviceInfo(app: Application) {
        deviceInfo["package"] = app.packageName
        deviceInfo["model"] = Build.MODEL ?: ""
        deviceInfo["sdk"] = Build.VERSION.SDK_INT.toString()
    }

    fun pickAndApply() {
        applied = assetMappings.firstOrNull()
    }
}
