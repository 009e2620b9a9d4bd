package app.permission.helper

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks the user for one runtime permission and tells the callback how it went. */
class PermissionUtils(private val activity: FragmentActivity) {

    /** The answer to one request. */
    interface Callback {
        fun onResult(granted: Boolean, permanentlyDenied: Boolean)
    }

    private var permission = ""

    /** The permission to ask for, with the title and message that explain why. */
    var title = ""
        private set
    var message = ""
        private set

    fun setRequest(permission: String, title: String, message: String) {
        this.permission = permission
        this.title = title
        this.message = message
    }

    fun request(callback: Callback) {
        if (isGranted(activity, permission)) {
            callback.onResult(true, false)
            return
        }
        val fragment = RequestFragment()
        fragment.permission = permission
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, RequestFragment::class.java.name).commitAllowingStateLoss()
    }

    /** A view-less fragment that makes the system request and receives its answer. */
    class RequestFragment : Fragment() {
        var permission = ""
        var callback: Callback? = null

        override fun onStart() {
            super.onStart()
            if (callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else if (permission.isNotEmpty()) {
                @Suppress("DEPRECATION")
                requestPermissions(arrayOf(permission), REQUEST_CODE)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            @Suppress("DEPRECATION")
            val permanentlyDenied = !granted && !shouldShowRequestPermissionRationale(permission)
            val answer = callback
            callback = null
            permission = ""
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
