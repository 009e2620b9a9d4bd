/*
 * Sorts the active connection into an integer class with ConnectivityManager and, for mobile data,
 * the TelephonyManager radio type; getNetworkTypeName maps that class to a fixed label.
 * isNetworkConnected answers a separate question: whether any network is connected or connecting.
 * Failures are caught rather than thrown, so the type lookup falls back to 1 and the connection
 * check to false.
 */
package com.bytedance.sdk.component.network.util;

import guard.text.runtime.codec.impl.OpenOptions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.protect.strings.decoder.StringDecoder;

public class NetworkUtils {


    public static String getNetworkTypeName(Context context) {
        int networkType = getNetworkType3(context);
        // Codes 0 and 1, and any other value not listed, all share the default label.
        switch (networkType) {
            case 5:
                return OpenOptions.decode(new byte[]{}, 217);
            case 4:
                return StringDecoder.decode(new byte[]{}, 128);
            case 3:
                return StringDecoder.decode(new byte[]{}, 163);
            case 2:
                return OpenOptions.decode(new byte[]{}, 54);
            default:
                return StringDecoder.decode(new byte[]{}, 11);
        }
    }

    /**
     * @param context
     * @return 0:none 1：net 2:2g 3:3g 4:wifi 5:4g
     */
    public static int getNetworkType3(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 90));
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // No active network, or one reported as unavailable, gives 0.
            if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
                return 0;
            }
            int type = activeNetInfo.getType();
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                    return 4;
                // For mobile data the radio type decides the class: a group of types returns 2,
                // another 3, and another 5.
                case ConnectivityManager.TYPE_MOBILE: {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 37));
                    int networkType = telephonyManager.getNetworkType();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        // These raw numbers share the return value of the named constants in the
                        // same group.
                        case 16:
                        case 11:
                            return 2;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case 17:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                        case 19:
                            return 5;
                        // Unknown or unlisted radio types fall back to the subtype name: a match
                        // with one of three fixed names, ignoring case, gives 3, anything else 1.
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            String subTypeName = activeNetInfo.getSubtypeName();
                            if (!TextUtils.isEmpty(subTypeName)) {
                                if (subTypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 218))
                                        || subTypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 193))
                                        || subTypeName.equalsIgnoreCase(OpenOptions.decode(new byte[]{}, 196))) {
                                    return 3;
                                } else {
                                    return 1;
                                }
                            }
                            return 1;
                    }
                }
                // Any connection type other than Wi-Fi or mobile, such as TYPE_ETHERNET, gives 1.
                default:
                    return 1;
            }
        } catch (Throwable e) {
            // Any throwable, such as a NullPointerException from a missing system service, gives 1
            // rather than 0.
            return 1;
        }
    }

    /**
     * @param context
     * @return true if any network is connected or connecting.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 141));
            if (connectivityManager == null) {
                return false;
            }
            // Scans every network the manager reports and returns true at the first one that is
            // connected or connecting; a null array means false.
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo net : networkInfos) {
                    if (net.getState() == NetworkInfo.State.CONNECTED
                            || net.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            // Errors are logged and the method falls through to false.
            LogUtils.error(OpenOptions.decode(new byte[]{}, 172), t.toString());
        }
        return false;
    }
}
