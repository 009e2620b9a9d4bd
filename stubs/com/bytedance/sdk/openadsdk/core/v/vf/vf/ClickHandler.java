// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.ClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf;

public class ClickHandler {
    public boolean canPreload() { return false; }
    public boolean handleEvent(org.json.JSONObject a0, boolean a1) { return false; }
    public void setEnabled(boolean a0) { }
    public void setSkipConfirm(boolean a0) { }
    public void setProgress(int a0) { }
    public void reportEvent(org.json.JSONObject a0, boolean a1) { }
    public void setAllowRetry(boolean a0) { }
    public boolean isSkipped() { return false; }
    public ClickHandler() { }
    public boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0) { return false; }
}
