// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class NetworkUtils {
    public static boolean isWifiConnected(android.content.Context p0) { return false; }
    public static Object getNetworkType(android.content.Context p0) { return null; }
    public static android.net.NetworkInfo getActiveNetworkInfo(android.content.Context p0) { return null; }
    public static boolean isNetworkConnected(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
