package app.permission.ui.prompt

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.permission.helper.PermissionUtils
import app.prompt.CheckTask

/** Step of the prompt chain: the phone-state permission the ad plugins read the device with; missing, the chain stops. */
class AdPlugin(private val activity: FragmentActivity) : CheckTask() {
    override fun getName(): String = "phone_state"

    override suspend fun runCheck(): Result<Boolean> = permissionResult(activity, Manifest.permission.READ_PHONE_STATE)
}

/** Success when [permission] is granted, else a failure that names it. */
internal fun permissionResult(activity: FragmentActivity, permission: String): Result<Boolean> =
    if (PermissionUtils.isGranted(activity, permission)) {
        Result.success(true)
    } else {
        Result.failure(SecurityException(permission))
    }
