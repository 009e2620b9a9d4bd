// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AuthInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AuthInfo {
    public AuthInfo() { }
    public <T> T getAppName() { return null; }
    public <T> T getVersion() { return null; }
    public <T> T getDeveloper() { return null; }
    public <T> T getPrivacyUrl() { return null; }
    public <T> T getPermissionUrl() { return null; }
    public <T> T getDescription() { return null; }
    public java.lang.String getAppId() { return ""; }
    public java.lang.String getAppKey() { return ""; }
    public void setRemainingSeconds(int a0) { }
    public java.lang.String getExtraJson() { return ""; }
    public <T> T getRequestId() { return null; }
    public <T> T getRoomId() { return null; }
    public <T> T getAnchorId() { return null; }
}
