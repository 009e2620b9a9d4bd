// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

public class UgenBanner {
    public UgenBanner() { }
    public void hide() { }
}
