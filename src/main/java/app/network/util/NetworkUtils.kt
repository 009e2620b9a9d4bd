/*
 * Answers questions about the current connection: whether any network is up, whether it is Wi-Fi
 * or cellular, which cellular generation telephony reports, the connected Wi-Fi SSID, and a dotted
 * IP string. On API 29 and above the checks read the active network's capabilities, and below that
 * its NetworkInfo. The try-guarded checks turn exceptions into false or an empty string.
 * getNetworkType2 builds on isNetworkAvailable and isWifiConnected, and the NETWORK_* constants
 * are its return codes.
 */
package app.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.shield.strings.codec.StringDecoder
import java.util.Locale

object NetworkUtils {
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_OTHER = 7

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        return cm?.activeNetworkInfo?.isConnected == true
    }

    fun getWifiSsid(context: Context): String {
        // Returns empty unless Wi-Fi is the connected transport, so the lookup below only runs on
        // Wi-Fi.
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifiManager = context.applicationContext
            .getSystemService(StringDecoder.decode(byteArrayOf(), 223)) as WifiManager?
        if (wifiManager != null) {
            try {
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo != null) {
                    // The SSID comes from the saved configuration whose networkId equals the
                    // current connection's, not from wifiInfo itself; if none matches, or any call
                    // throws, the result is empty.
                    val wifiConfigurations = wifiManager.configuredNetworks
                    wifiConfigurations?.forEach { config ->
                        if (config != null && config.networkId == wifiInfo.networkId) {
                            val ssid = config.SSID
                            if (ssid != null) {
                                // Every occurrence of the decoded substring is removed, compared
                                // case-sensitively.
                                return ssid.replace(StringDecoder.decode(byteArrayOf(), 96), "", false)
                            }
                        }
                    }
                }
            } catch (_: Throwable) { }
        }
        return ""
    }

    fun intToIpAddress(address: Int): String {
        // Reads the int as four octets, lowest byte first; masking with 255 keeps each octet in
        // 0..255 even for negative ints, e.g. 16820416 (0x0100A8C0) gives 192.168.0.1.
        return "${(address and 255)}.${(address shr 8 and 255)}.${(address shr 16 and 255)}.${(address shr 24 and 255)}"
    }

    // Checks the first token of the active network's capabilities text for a marker string.
    fun hasNetworkCapabilityMatch(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 57)) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false

            val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
            val string = capabilities.toString()
            val value = string.split(*arrayOf<String>())
            // The first token is lowercased with Locale.ROOT so the match does not depend on the
            // device language, and at least two tokens are required.
            if (value.size > 1 && value[0].lowercase(Locale.ROOT).contains(StringDecoder.decode(byteArrayOf(), 191))) {
                return true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    fun isMobileConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            // API 29+ reads the transport of the active network's capabilities; null capabilities
            // fail the check and give false.
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork = connectivityManager.activeNetwork
                if (connectivityManager.getNetworkCapabilities(activeNetwork)?.hasTransport(0) == true) {
                    return true
                }
            } else {
                // Older levels require the active NetworkInfo to be connected and of TYPE_MOBILE.
                val info = connectivityManager.activeNetworkInfo
                if (info != null) {
                    if (info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE) {
                        return true
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork = connectivityManager.activeNetwork
                if (connectivityManager.getNetworkCapabilities(activeNetwork)?.hasTransport(1) == true) {
                    return true
                }
            } else {
                val info = connectivityManager.activeNetworkInfo
                if (info != null) {
                    if (info.isConnected && info.type == ConnectivityManager.TYPE_WIFI) {
                        return true
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    // Returns one of the NETWORK_* values.
    fun getNetworkType2(context: Context): Int {
        // Order matters: no usable network yields NETWORK_NONE, and Wi-Fi is reported before the
        // cellular type is read, so a Wi-Fi active network never reaches telephony.
        if (!isNetworkAvailable(context)) {
            return 1
        }
        if (isWifiConnected(context)) {
            return 6
        }
        // Not inside a try block: a failed cast or telephony call propagates to the caller.
        val systemService = context.getSystemService(StringDecoder.decode(byteArrayOf(), 168)) as TelephonyManager
        // Maps the radio type to a generation code, e.g. NETWORK_TYPE_LTE gives 4 (NETWORK_4G) and
        // HSPA gives 3; any unlisted type, including unknown, gives 7.
        return when (systemService.networkType) {
            TelephonyManager.NETWORK_TYPE_NR -> {
                5
            }
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_1xRTT -> {
                2
            }
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> {
                3
            }
            TelephonyManager.NETWORK_TYPE_LTE -> {
                4
            }
            else -> {
                7
            }
        }
    }

    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        val connectivityManager = getConnectivityManager(context)
        return connectivityManager.activeNetworkInfo
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        // A null service makes this cast throw; callers inside try blocks turn that into false.
        return context.getSystemService(StringDecoder.decode(byteArrayOf(), 3)) as ConnectivityManager
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // API 29+ counts the network as available when the active network's capabilities
                // list any of three transports; older levels only require the active NetworkInfo
                // to be connected.
                if (capabilities != null && (capabilities.hasTransport(0) || capabilities.hasTransport(1) || capabilities.hasTransport(3))) {
                    return true
                }
            } else {
                val info = connectivityManager.activeNetworkInfo
                if (info != null && info.isConnected) {
                    return true
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }
}
