// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.condition.click.DislikeCondition: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.condition.click;

public class DislikeCondition {
    public DislikeCondition() { }
    public static class DislikeCallback {
        public DislikeCallback() { }
        public void onTriggered(android.view.View a0, int a1) { }
    }
}
