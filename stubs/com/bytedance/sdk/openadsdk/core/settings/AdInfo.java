// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdInfo {
    public AdInfo() { }
    public int getExpireTime() { return 0; }
    public void setExpireTime(long a0) { }
    public <T> T getUuid() { return null; }
    public int getReferenceMode() { return 0; }
    public <T> T getAdId() { return null; }
    public <T> T getLogExtra() { return null; }
    public <T> T getPageConfig() { return null; }
    public <T> T getCreateTime() { return null; }
    public void reportElapsedEvent(java.lang.String a0) { }
    public <T> T getRequestId() { return null; }
    public <T> T getId() { return null; }
    public <T> T getDrawAdList() { return null; }
}
