// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// It keeps the listeners handed to it; no connectivity broadcast reaches it on this host.
package com.kwad.sdk.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkMonitor {
    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkState state);
    }
    public enum NetworkState {
        NETWORK_NONE,
        NETWORK_WIFI,
        NETWORK_MOBILE
    }
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private final CopyOnWriteArrayList<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static NetworkMonitor getInstance() { return INSTANCE; }
    public void registerListener(android.content.Context context, NetworkChangeListener listener) { listeners.addIfAbsent(listener); }
    public void register(android.content.Context context, NetworkChangeListener listener) { registerListener(context, listener); }
}
