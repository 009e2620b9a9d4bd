// Stand-in for the bundled ad SDK class com.bytedance.vf.handler.CrashCallback: only the members its callers use.
package com.bytedance.vf.handler;

public class CrashCallback {
    public CrashCallback() { }
    public boolean shouldReport(java.lang.Throwable a0) { return false; }
    public void report(long a0, java.lang.Thread a1, java.lang.Throwable a2) { }
}
