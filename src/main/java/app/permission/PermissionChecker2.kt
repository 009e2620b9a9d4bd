/*
 * Checks runtime permissions against a context and returns the first denied one, in array order.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 权限检查工具
 */
object PermissionChecker2 {

    /**
     * 返回第一个未授权的权限
     */
    fun findPermission(context: Context, permissions: Array<String>): String {
        val deniedPermissions = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        }
        // The result is an empty string when every permission is granted or the array is empty.
        return deniedPermissions.firstOrNull() ?: ""
    }
}
