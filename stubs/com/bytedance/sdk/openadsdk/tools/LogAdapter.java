// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.tools.LogAdapter: only the members its callers use.
package com.bytedance.sdk.openadsdk.tools;

public class LogAdapter extends com.bytedance.sdk.component.CrashLogWriter {
    public static com.bytedance.sdk.openadsdk.tools.LogAdapter writer;
    public LogAdapter() { }
    public com.bytedance.sdk.openadsdk.tools.LogAdapter getOutput() { return this; }
    public void flush() { }
    private static final java.util.List<com.bytedance.sdk.openadsdk.core.log.LogBridge.LogCallback> callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Keeps the log callbacks the bridge hands over, a first one ahead of the others. */
    public static void addCallback(com.bytedance.sdk.openadsdk.core.log.LogBridge.LogCallback a0, boolean a1) { if (a1) callbacks.add(0, a0); else callbacks.add(a0); }
}
