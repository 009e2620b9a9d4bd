// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.NetworkMonitor: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class NetworkMonitor {
    public NetworkMonitor() { }
    public static class Listener {
        public Listener() { }
    }
}
