// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.AdManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class AdManager {
    private static final AdManager sInstance = new AdManager();
    public AdManager() { }
    public static com.bytedance.sdk.openadsdk.core.network.AdManager getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.network.AdManager getFetcher() { return this; }
    public com.bytedance.sdk.openadsdk.core.network.AdManager getRequestConfig() { return this; }
    public com.bytedance.sdk.openadsdk.core.network.AdManager getClient() { return this; }
    public com.bytedance.sdk.openadsdk.core.network.AdManager getNetworkManager() { return this; }
    public <T> T getBaseUrl() { return null; }
}
