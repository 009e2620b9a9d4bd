// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultVideoControl: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class DefaultVideoControl {
    public DefaultVideoControl() { }
}
