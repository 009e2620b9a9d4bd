// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.widget.RewardDialog: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class RewardDialog {
    public RewardDialog() { }
    public RewardDialog(java.lang.Object a0) { }
    public RewardDialog(android.app.Activity a0) { }
    public void dismiss() { }
    public void show() { }
    public boolean isShowing() { return false; }
    public <T> T setOnDismissListener(android.content.DialogInterface.OnDismissListener a0) { return null; }
    public com.bytedance.sdk.openadsdk.core.widget.RewardDialog getWindow() { return this; }
    public void applyLayout(android.view.View a0) { }
    public void setRootView(android.view.ViewGroup a0) { }
    public <T> T setCloseClickListener(android.view.View.OnClickListener a0) { return null; }
    public void setTitleColor(int a0) { }
    public void setMessage(java.lang.String a0) { }
    public void setBackgroundDrawable(java.lang.Object a0) { }
    public <T> T setActionListener(com.bytedance.sdk.openadsdk.core.widget.RewardDialog.ActionListener a0) { return null; }
    public void setBackgroundDrawable(android.graphics.drawable.ColorDrawable a0) { }
    public static class ActionListener {
        public ActionListener() { }
        public void onPositive() { }
        public void onNegative() { }
    }
}
