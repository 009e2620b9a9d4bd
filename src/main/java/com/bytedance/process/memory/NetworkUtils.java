/*
 * Classifies the device's current connection and turns the result into a label string.
 * getNetworkState asks ConnectivityManager for the active network and, for cellular links, asks
 * TelephonyManager for the radio subtype. getNetworkTypeName(Context) chains that result into the
 * enum-to-string mapping. isNetworkAvailable only answers whether an active, available network
 * exists. The methods catch their own exceptions and return a fallback value instead of throwing.
 */
package com.bytedance.process.memory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.process.memory.report.net.NetworkType;
import com.shield.codec.runtime.StringDecoder;

import guard.string.codec.runtime.text.TextDecoder;

public final class NetworkUtils {
    /**
     * Returns NONE when no ConnectivityManager is returned or no available active network exists,
     * and WIFI for a Wi-Fi link. Mobile links get a generation picked from the telephony subtype,
     * and any other transport, such as Ethernet, gives UNKNOWN.
     */
    private static NetworkType getNetworkState(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(TextDecoder.decode(new byte[] {}, 157));
            if (connManager == null) {
                return NetworkType.NONE;
            }
            NetworkInfo info = connManager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return NetworkType.NONE;
            }
            int nType = info.getType();
            if (ConnectivityManager.TYPE_WIFI == nType) {
                return NetworkType.WIFI;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager tMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[] {}, 205));
                // getNetworkType can throw a SecurityException when the app lacks phone-state
                // permission; the outer catch then reports UNKNOWN rather than NONE.
                int type = tMgr.getNetworkType();
                // Only the listed 3G subtypes and LTE are recognised; 2G subtypes such as GPRS or
                // EDGE, NR and unrecognised codes all fall to the default UNKNOWN.
                switch (type) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetworkType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.MOBILE_4G;
                    default:
                        return NetworkType.UNKNOWN;
                }
            } else {
                return NetworkType.UNKNOWN;
            }
        } catch (Throwable ignored) {
            // Because Throwable is caught, a null context or a failing system call reports
            // UNKNOWN.
            return NetworkType.UNKNOWN;
        }
    }

    /**
     * Returns true only when an active network exists and isAvailable confirms it; it does not
     * test that the network reaches the internet. Any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, 187));
            if (connectivity == null) {
                return false;
            }
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        } catch (Exception err) {

        }
        return false;
    }

    public static String getNetworkTypeName(Context context) {
        NetworkType networkType = getNetworkState(context);
        return getNetworkTypeName(networkType);
    }

    /**
     * A null argument yields the empty string, because switching on a null enum throws a
     * NullPointerException that the catch absorbs. The default branch likewise leaves the empty
     * string for any constant not listed.
     */
    public static String getNetworkTypeName(NetworkType networkType) {
        String netType = "";
        try {
            switch (networkType) {
                case WIFI:
                    netType = TextDecoder.decode(new byte[] {}, 44);
                    break;
                case MOBILE_3G:
                    netType = TextDecoder.decode(new byte[] {}, 116);
                    break;
                case MOBILE_4G:
                    netType = StringDecoder.decode(new byte[] {}, 101);
                    break;
                case NONE:
                    netType = TextDecoder.decode(new byte[] {}, 140);
                    break;
                case UNKNOWN:
                    netType = StringDecoder.decode(new byte[] {}, 44);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
        return netType;
    }
}
