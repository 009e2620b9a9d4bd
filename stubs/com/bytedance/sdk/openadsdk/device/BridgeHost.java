// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.device.BridgeHost: only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class BridgeHost {
    public BridgeHost() { }
    public void onResult(int a0, java.lang.String a1) { }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.device.BaseStrategy getStrategy() { return null; }
    public void sendEvent(java.lang.String a0, org.json.JSONObject a1) { }
    public org.json.JSONObject getBaseInfo() { return null; }
    public <T> T getEnvironmentName() { return null; }
    public <T> T getEnvironmentVersion() { return null; }
    public <T> T getEnvironmentType() { return null; }
    public <T> T getEnvironmentId() { return null; }
    public <T> T getEnvironmentMode() { return null; }
    public java.util.Map<java.lang.String, java.lang.String> getExtraInfo() { return new java.util.HashMap<>(); }
    public <T> T getHostId() { return null; }
    public <T> T getClientId() { return null; }
    public org.json.JSONObject getStateInfo() { return null; }
    public <T> T getDetailInfo() { return null; }
    public void performAction() { }
    public <T> T handleOpen(java.lang.String a0, org.json.JSONObject a1) { return null; }
    public <T> T getStatusInfo() { return null; }
    public void performOpen() { }
    public void handleCommand(org.json.JSONObject a0) { }
    public <T> T getViewInfo() { return null; }
    public <T> T getLayoutInfo() { return null; }
    public <T> T getResultInfo() { return null; }
    public void handleMessage(org.json.JSONObject a0) { }
    public void handleReport(org.json.JSONObject a0) { }
    public void handleUpdate(org.json.JSONObject a0) { }
    public void handleParams(org.json.JSONObject a0) { }
    public <T> T getConfigInfo() { return null; }
    public void performClose() { }
    public void handleClick(org.json.JSONObject a0) { }
    public void performPause() { }
    public void performResume() { }
    public void performReset() { }
    public void performFinish() { }
    public void handleTouch(org.json.JSONObject a0) { }
    public void performReload() { }
    public void performSkip() { }
    public void handleLog(org.json.JSONObject a0) { }
    public <T> T queryInfo(org.json.JSONObject a0) { return null; }
    public <T> T buildInfo(org.json.JSONObject a0) { return null; }
}
