// Stand-in for the bundled ad SDK class com.bytedance.monitor.core.crash.CrashCallback: only the members its callers use.
package com.bytedance.monitor.core.crash;

public class CrashCallback {
    public CrashCallback() { }
    public CrashCallback(android.content.Context a0) { }
}
