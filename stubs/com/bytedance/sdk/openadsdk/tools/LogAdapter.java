// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.LogAdapter: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter extends com.bytedance.sdk.component.CrashLogWriter {
    public static com.bytedance.sdk.openadsdk.tools.LogAdapter writer;
    public LogAdapter() { }
    public com.bytedance.sdk.openadsdk.tools.LogAdapter getOutput() { return this; }
    public void flush() { }
}
