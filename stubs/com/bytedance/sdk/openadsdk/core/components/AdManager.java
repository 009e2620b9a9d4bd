// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.components.AdManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.components;

public class AdManager {
    private static final AdManager sInstance = new AdManager();
    public AdManager() { }
    public static com.bytedance.sdk.openadsdk.core.components.AdManager getInstance() { return sInstance; }
    public com.bytedance.sdk.component.client.ComponentClient getComponentClient() { return null; }
    public com.bytedance.sdk.openadsdk.core.components.AdManager getNetwork() { return this; }
    public com.bytedance.sdk.openadsdk.core.components.AdManager getNetworkProvider() { return this; }
    public com.bytedance.sdk.openadsdk.core.components.AdManager getConfig() { return this; }
    public com.bytedance.sdk.openadsdk.core.components.AdManager getClient() { return this; }
    public com.bytedance.sdk.openadsdk.core.components.AdManager getNetClient() { return this; }
    private static final com.bytedance.sdk.component.network.client.HttpClient HTTP_CLIENT = new com.bytedance.sdk.component.network.client.HttpClient();
    public com.bytedance.sdk.component.network.client.HttpClient getHttpClient() { return HTTP_CLIENT; }
    public <T> T getBaseUrl() { return null; }
    public com.bytedance.sdk.component.fetch.UrlRequest newRequest() { return new com.bytedance.sdk.component.fetch.UrlRequest(new com.bytedance.sdk.component.http.core.HttpClient()); }
}
