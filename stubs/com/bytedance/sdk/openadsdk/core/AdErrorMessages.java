// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdErrorMessages: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdErrorMessages {
    public AdErrorMessages() { }
    public static <T> T getMessage(int a0) { return null; }
}
