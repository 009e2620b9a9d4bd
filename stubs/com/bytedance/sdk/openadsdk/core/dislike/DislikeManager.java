// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dislike.DislikeManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeManager {
    public DislikeManager() { }
    public static void ensureInit() { }
}
