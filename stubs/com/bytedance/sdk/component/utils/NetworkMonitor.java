// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.NetworkMonitor: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkMonitor {
    public NetworkMonitor() { }
    public interface Listener {
        void onNetworkChanged(android.content.Context ctx, android.content.Intent intent, boolean isOn, int newNet);
    }
    private static final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    // No connectivity broadcasts here: a listener is kept for the app's own calls.
    public static void register(Listener listener, android.content.Context ctx) { if (listener != null) listeners.add(listener); }
}
