// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardAlertDialog: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardAlertDialog {
    public RewardAlertDialog() { }
    public RewardAlertDialog(java.lang.Object a0) { }
    public void resumeContent() { }
    public void dismiss() { }
    public void hideContent() { }
    public boolean isShowing() { return false; }
    public void show() { }
    public <T> T setThemeColor(java.lang.Object a0) { return null; }
    public void setPopupResource(java.lang.Object a0) { }
    public <T> T setActionListener(com.bytedance.sdk.openadsdk.core.widget.RewardAlertDialog.OnActionListener a0) { return null; }
    public static class OnActionListener {
        public OnActionListener() { }
        public void onConfirmClick() { }
        public void onCloseClick() { }
    }
}
