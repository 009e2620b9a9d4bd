// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.ClickAction: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.click;

public class ClickAction {
    public com.bytedance.sdk.openadsdk.core.fc.click.ClickAction adInfo;
    public boolean isDeepLink;
    public com.bytedance.sdk.openadsdk.core.fc.click.ClickAction loadState;
    public com.bytedance.sdk.openadsdk.core.fc.click.ClickAction loading;
    public boolean started;
    public com.bytedance.sdk.openadsdk.core.fc.click.ClickAction tag;
    public ClickAction() { }
    public boolean openLink() { return false; }
    public <T> T buildParamMap(java.lang.String a0) { return null; }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.core.fc.click.ClickAction getAdItem() { return this; }
    public boolean trySendEvent(java.lang.Object a0, java.lang.String a1, com.bytedance.sdk.openadsdk.core.fc.click.ClickAction a2) { return false; }
    public void reportEvent(java.lang.String a0) { }
    public void reportBasicEvent(java.lang.String a0) { }
    public void reportFailure(com.bytedance.sdk.openadsdk.core.fc.click.ClickAction a0, java.lang.Object a1, java.lang.String a2, java.lang.Throwable a3) { }
    public int get() { return 0; }
    public java.lang.String getUrl() { return ""; }
}
