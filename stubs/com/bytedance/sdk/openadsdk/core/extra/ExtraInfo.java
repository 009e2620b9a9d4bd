// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.extra.ExtraInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.extra;

public class ExtraInfo {
    public ExtraInfo() { }
    public static <T> T getInfo() { return null; }
}
