// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.ErrorReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.api;

public class ErrorReporter {
    public ErrorReporter() { }
    public static void report(java.lang.Throwable a0) { }
    public static void reportMessage(java.lang.String a0, java.lang.String a1) { }
}
