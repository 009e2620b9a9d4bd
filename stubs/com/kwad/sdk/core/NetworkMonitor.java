// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core;

public class NetworkMonitor {
    public static class NetworkChangeListener {
        public void onNetworkChanged(com.kwad.sdk.core.NetworkMonitor.NetworkState state) {}
    }
    public static class NetworkState {
        public static boolean NETWORK_WIFI;
        public static int NETWORK_MOBILE;
    }
    public static Object getInstance() { return null; }
}
