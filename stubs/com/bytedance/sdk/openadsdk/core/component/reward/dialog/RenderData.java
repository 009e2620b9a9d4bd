// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.RenderData: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class RenderData {
    public RenderData() { }
}
