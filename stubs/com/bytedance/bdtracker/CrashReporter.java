// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.CrashReporter: only the members its callers use.
package com.bytedance.bdtracker;

public class CrashReporter {
    private static final CrashReporter sInstance = new CrashReporter();
    public CrashReporter() { }
    public static com.bytedance.bdtracker.CrashReporter newBuilder(java.lang.String a0) { return sInstance; }
    public static com.bytedance.bdtracker.CrashReporter createBuilder(java.lang.String a0) { return sInstance; }
    public com.bytedance.bdtracker.CrashReporter append(java.lang.Object a0) { return this; }
    public com.bytedance.bdtracker.CrashReporter append(java.lang.String a0) { return this; }
    public com.bytedance.bdtracker.CrashReporter append(boolean a0) { return this; }
}
