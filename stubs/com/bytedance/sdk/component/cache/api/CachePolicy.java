// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.cache.api;

public class CachePolicy {
    public CachePolicy() { }
    public com.bytedance.sdk.component.cache.api.CachePolicy getExecutor() { return this; }
    public boolean isEnabled() { return false; }
    public boolean isAvailable(android.content.Context a0) { return false; }
    public int getMode() { return 0; }
    public com.bytedance.sdk.component.cache.api.net.HttpSession getHttpSession() { return null; }
    public <T> T getUserAgent() { return null; }
    public void report(java.lang.Object a0, org.json.JSONObject a1) { }
    public void execute(com.bytedance.sdk.component.signing.Task a0) { }
}
