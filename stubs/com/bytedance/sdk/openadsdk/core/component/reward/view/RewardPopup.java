// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.view.RewardPopup: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardPopup {
    public RewardPopup() { }
    public void onCancel(android.app.Dialog a0) { }
    public void onConfirm(android.app.Dialog a0) { }
    public void dismiss() { }
    public void setInteractionSession(com.bytedance.sdk.openadsdk.core.report.InteractionSession a0) { }
    public void show() { }
    public static class Listener {
        public Listener() { }
    }
}
