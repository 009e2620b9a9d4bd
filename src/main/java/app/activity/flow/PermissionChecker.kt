package app.activity.flow

import android.content.Context
import android.content.Intent
import android.net.VpnService

/** The VPN permission check of the flow: the intent that asks the user, or null once it is granted. */
object PermissionChecker {
    fun getVpnRequestIntent(context: Context): Intent? = VpnService.prepare(context)
}
