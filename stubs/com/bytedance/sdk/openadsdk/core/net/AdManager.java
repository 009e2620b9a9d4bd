// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.net.AdManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net;

public class AdManager {
    private static final AdManager sInstance = new AdManager();
    public AdManager() { }
    public static com.bytedance.sdk.openadsdk.core.net.AdManager getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.net.AdManager getNetwork() { return this; }
    public com.bytedance.sdk.component.net.http.HttpClient getClient() { return null; }
}
