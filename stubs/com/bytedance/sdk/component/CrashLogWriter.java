// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.CrashLogWriter: only the members its callers use.
package com.bytedance.sdk.component;

public class CrashLogWriter {
    public CrashLogWriter() { }
    public void write(java.lang.String a0, java.lang.String a1) { }
    public void write(java.lang.String a0, java.lang.Throwable a1) { }
}
