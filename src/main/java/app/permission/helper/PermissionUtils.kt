package app.permission.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks the user for runtime permissions and tells the callback how the first one went. */
class PermissionUtils(private val activity: FragmentActivity?) {

    /** The answer to one request. */
    interface Callback {
        fun onResult(granted: Boolean, permanentlyDenied: Boolean)
    }

    private var permissions = arrayOf<String>()

    /** The permission to ask for, with the title and message that explain why. */
    var title = ""
        private set
    var message = ""
        private set

    fun setRequest(permission: String, title: String, message: String) {
        this.permissions = arrayOf(permission)
        this.title = title
        this.message = message
    }

    fun addPermission(vararg permission: String) {
        permissions += permission
    }

    /** Asks for the added permissions now; [callback] gets the answer. */
    fun setCallback(callback: Callback) = request(callback)

    fun request(callback: Callback) {
        val activity = activity ?: return
        if (permissions.isEmpty() || isGranted(activity, permissions[0])) {
            callback.onResult(permissions.isNotEmpty(), false)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment::class.java.name).commitAllowingStateLoss()
    }

    /** A view-less fragment that makes the system request and receives its answer. */
    class RequestFragment : Fragment() {
        var permissions = arrayOf<String>()
        var callback: Callback? = null

        override fun onStart() {
            super.onStart()
            if (callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else if (permissions.isNotEmpty()) {
                @Suppress("DEPRECATION")
                requestPermissions(permissions, REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            @Suppress("DEPRECATION")
            val permanentlyDenied = !granted && !shouldShowRequestPermissionRationale(permissions[0])
            val answer = callback
            callback = null
            this.permissions = arrayOf()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            answer?.onResult(granted, permanentlyDenied)
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x1C17

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
