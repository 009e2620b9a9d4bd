// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.helper.StatusProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.helper;

public class StatusProvider {
    public StatusProvider() { }
    public static <T> T getStatus() { return null; }
}
