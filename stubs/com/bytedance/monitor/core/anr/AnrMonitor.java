// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.anr.AnrMonitor: only the members its callers use.
package com.bytedance.monitor.core.anr;

public class AnrMonitor {
    private static final AnrMonitor sInstance = new AnrMonitor();
    public AnrMonitor() { }
    public static com.bytedance.monitor.core.anr.AnrMonitor create(android.content.Context a0) { return sInstance; }
    public void start() { }
}
