// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dislike.DislikeConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeConfig {
    public DislikeConfig() { }
}
