/*
 * Answers connectivity questions from system services obtained through the application that
 * AppContextHolder returns. The Wi-Fi, mobile and availability checks read NetworkCapabilities of
 * the active network on API 29 and above and the older NetworkInfo below it, and they return false
 * on any exception instead of throwing. getNetworkClass combines these checks with the telephony
 * network type to produce one of the NETWORK_ constants, checking availability first, then Wi-Fi,
 * then the cellular generation. The Wi-Fi helpers read the current connection info and remove the
 * quotes Android puts around an SSID.
 */
package app.crypto.aes

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import com.OOo.OO.oooO.o
import java.net.NetworkInterface
import java.util.Collections
import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0 as StringDecoder
import app.crypto.aes.AppContextHolder as ApplicationLoader

object NetworkUtils {
    /**
     * Codes returned by getNetworkClass; each of the values 1 to 7 stands for one outcome.
     */
    const val NETWORK_4G = 4

    /**
     * Returned for NETWORK_TYPE_NR.
     */
    const val NETWORK_MOBILE = 5

    const val NETWORK_OTHER = 7

    const val NETWORK_3G = 3

    const val NETWORK_2G = 2

    const val NETWORK_NONE = 1

    const val NETWORK_WIFI = 6

    /**
     * Any exception, including the NullPointerException that getWifiManager throws when the
     * service lookup fails, is turned into null.
     */
    fun getWifiInfo(): WifiInfo? {
        return try {
            getWifiManager().connectionInfo
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?: return false
                // Only cellular, Wi-Fi or Ethernet transports count; a network whose only
                // transport is Bluetooth, for example, is reported as unavailable.
                if (!networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    return false
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    return false
                }
            }
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }
    }

    /**
     * The service is looked up on the application context; if the lookup gives null, this throws,
     * and callers such as getWifiInfo catch that.
     */
    fun getWifiManager(): WifiManager {
        return ApplicationLoader.getApplication().getApplicationContext()
            .getSystemService(o.oooOOOo0(byteArrayOf(), 231)) as WifiManager?
            ?: throw NullPointerException(
                StringDecoder.oooOOOo0(byteArrayOf(), 136)
            )
    }

    fun isMobileConnected(): Boolean {
        try {
            val connectivityManager = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?: return false
                if (!networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                ) {
                    return false
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // Below API 29 the legacy network type must equal TYPE_MOBILE exactly; a connected
                // Wi-Fi network gives false here.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected || activeNetworkInfo.type != ConnectivityManager.TYPE_MOBILE) {
                    return false
                }
            }
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }
    }

    // Joins the four bytes of the address, lowest byte first.
    fun formatIpAddress(input: Int): String {
        // Masking with 255 after each shift keeps every part in the range 0 to 255, even for a
        // negative int; for example, 0x0100A8C0 yields 192, 168, 0 and 1 in that order, joined by
        // three decoded strings.
        return (input and 255).toString() + o.oooOOOo0(
            byteArrayOf(), 34
        ) + (input shr 8 and 255) + o.oooOOOo0(byteArrayOf(), 29) + (input shr 16 and 255) + StringDecoder.oooOOOo0(
            byteArrayOf(), 250
        ) + (input shr 24 and 255)
    }

    // True if one of two known interfaces is up and has at least one address.
    fun hasActiveKnownInterface(): Boolean {
        try {
            // getNetworkInterfaces returns null when the device has no interfaces, and that case
            // counts as false.
            val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            for (networkInterface in Collections.list(networkInterfaces)) {
                // An interface qualifies only if it is up and has at least one address; the name
                // match below is checked after this.
                val state: Boolean = networkInterface.isUp &&
                    networkInterface.interfaceAddresses.size != 0
                if (state && (o.oooOOOo0(byteArrayOf(), 1) == networkInterface.name || o.oooOOOo0(
                        byteArrayOf(), 232
                    ) == networkInterface.name)
                ) {
                    return true
                }
            }
        } catch (throwable: Throwable) {
            // Errors such as a SocketException while listing interfaces are swallowed, so the
            // method returns false.
            throwable.printStackTrace()
        }
        return false
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getNetworkClass(): Int {
        // The order matters: a device with both Wi-Fi and cellular reports NETWORK_WIFI, because
        // the Wi-Fi check runs before the telephony type is read.
        if (!isNetworkAvailable()) {
            return NETWORK_NONE
        }
        if (isWifiConnected()) {
            return NETWORK_WIFI
        }
        // Unlike the boolean checks above, a null TelephonyManager makes this method throw instead
        // of returning a default code.
        val telephonyManager =
            ApplicationLoader.getApplication()
                .getSystemService(o.oooOOOo0(byteArrayOf(), 173)) as TelephonyManager?
                ?: throw NullPointerException(o.oooOOOo0(byteArrayOf(), 97))
        // For example, NETWORK_TYPE_LTE gives NETWORK_4G, while NETWORK_TYPE_UNKNOWN or any type
        // not listed falls through to NETWORK_OTHER.
        when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> return NETWORK_2G
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> return NETWORK_3G
            TelephonyManager.NETWORK_TYPE_LTE -> return NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR -> return NETWORK_MOBILE
            else -> return NETWORK_OTHER
        }
    }

    fun stripQuotes(wifiSsid: String): String {
        var processed: String = wifiSsid
        // Quotes are removed only when the value starts and ends with one; a value quoted on both
        // sides like "home" becomes home, while home followed by a single quote is returned
        // unchanged.
        if (wifiSsid.startsWith("\"") && processed.endsWith("\"")) {
            processed = wifiSsid.substring(1, wifiSsid.length - 1)
        }
        return processed
    }

    fun isWifiConnected(): Boolean {
        try {
            val connectivityManager = getConnectivityManager()
            // This is the same split by API level as in isNetworkAvailable, but only the Wi-Fi
            // transport or TYPE_WIFI counts here.
            if (Build.VERSION.SDK_INT >= 29) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?: return false
                if (!networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    )
                ) {
                    return false
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected || activeNetworkInfo.type != ConnectivityManager.TYPE_WIFI) {
                    return false
                }
            }
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }
    }

    fun getActiveNetworkInfo(): NetworkInfo? {
        // Returns null when no network is active; the NullPointerException from
        // getConnectivityManager is not caught here.
        return getConnectivityManager().getActiveNetworkInfo()
    }

    fun getConnectivityManager(): ConnectivityManager {
        // Every connectivity check depends on this lookup; the boolean checks catch its
        // NullPointerException and return false.
        return ApplicationLoader.getApplication()
            .getSystemService(o.oooOOOo0(byteArrayOf(), 38)) as ConnectivityManager?
            ?: throw NullPointerException(o.oooOOOo0(byteArrayOf(), 196))
    }

    fun getWifiSsid(): String {
        // A failed Wi-Fi lookup or a null SSID gives an empty string, so callers never receive
        // null.
        val wifiInfo = getWifiInfo() ?: return ""
        return stripQuotes(wifiInfo.getSSID() ?: "")
    }
}
