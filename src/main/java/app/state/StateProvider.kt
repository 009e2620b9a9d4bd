package app.state

import android.content.Context
import android.net.ConnectivityManager
import app.base.core.AppContext

/** The device's connection state. */
object StateProvider {
    @JvmStatic
    fun isOnline(): Boolean {
        val manager = AppContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
