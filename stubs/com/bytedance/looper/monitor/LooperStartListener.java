// Stand-in for the bundled ad SDK class com.bytedance.looper.monitor.LooperStartListener: only the members its callers use.
package com.bytedance.looper.monitor;

public class LooperStartListener {
    public static void onLooperStarted(long a0) { }
}
