package app.sdk.bridge

import android.Manifest
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Asks for the runtime permissions the ad SDKs read (phone state, coarse location), logs the answer and hands it on. */
object AdSDKBridge {
    private const val TAG = "AdSDKBridge"
    private val PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun requestWithLogging(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "ad_sdk_permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.isNotEmpty() && result.values.all { it }
            Log.d(TAG, "ad SDK permissions granted: $granted")
            launcher?.unregister()
            callback(granted)
        }
        Log.d(TAG, "asking for the ad SDK permissions")
        launcher.launch(PERMISSIONS)
    }
}
