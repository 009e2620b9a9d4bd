package app.flow.permissions.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the runtime permissions that the app's manifest declares and that are not granted yet:
 * [onGranted] runs when all are granted already, [onDone] when the request has been handed on.
 */
object PermissionHelper {

    @JvmStatic
    fun requestPermissions(fragment: Fragment, onGranted: () -> Unit, onDone: () -> Unit) =
        requestPermissions(fragment.requireActivity(), onGranted, onDone)

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, onGranted: () -> Unit, onDone: () -> Unit) {
        val declared = activity.packageManager
            .getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()
        val missing = declared.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) onGranted() else activity.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        onDone()
    }

    private const val REQUEST_CODE = 0x5045
}
