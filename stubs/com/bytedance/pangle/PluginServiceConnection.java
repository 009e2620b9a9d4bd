// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginServiceConnection: only the members its callers use.
package com.bytedance.pangle;

public class PluginServiceConnection {
    public <T> T getBinder() { return null; }
    public void connected(android.content.ComponentName a0, android.os.IBinder a1) { }
}
