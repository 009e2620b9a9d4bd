// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ErrorMessages: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ErrorMessages {
    public ErrorMessages() { }
    public static <T> T getMessage(int a0) { return null; }
}
