// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.TTILog: only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class TTILog {
    public TTILog() { }
    public void e(java.lang.String a0, java.lang.String a1) { }
    public void i(java.lang.String a0, java.lang.String a1) { }
    public void w(java.lang.String a0, java.lang.String a1) { }
    public void d(java.lang.String a0, java.lang.String a1) { }
    public void e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void flush() { }
    public void v(java.lang.String a0, java.lang.String a1) { }
    public void w(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void e(java.lang.String a0, java.lang.Throwable a1) { }
}
