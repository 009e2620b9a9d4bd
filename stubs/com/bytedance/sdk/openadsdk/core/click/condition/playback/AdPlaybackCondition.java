// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.click.condition.playback.AdPlaybackCondition: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click.condition.playback;

public class AdPlaybackCondition {
    public AdPlaybackCondition() { }
}
