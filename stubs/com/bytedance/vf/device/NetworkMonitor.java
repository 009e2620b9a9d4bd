// Stand-in for the bundled ad SDK class com.bytedance.vf.device.NetworkMonitor: only the members its callers use.
package com.bytedance.vf.device;

public class NetworkMonitor {
    public NetworkMonitor() { }
}
