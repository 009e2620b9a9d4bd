// Stand-in for the bundled ad SDK class com.bytedance.vf.core.CrashFilter: only the members its callers use.
package com.bytedance.vf.core;

public class CrashFilter {
    public CrashFilter() { }
    public boolean filter(java.lang.Throwable a0, java.lang.Thread a1) { return false; }
    public boolean filter() { return false; }
    public boolean shouldReport() { return false; }
    public <T> T accept(java.lang.Throwable a0, java.lang.Thread a1) { return null; }
}
