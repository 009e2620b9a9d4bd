// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.manager.AdManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.manager;

public class AdManager {
    private static final AdManager sInstance = new AdManager();
    public AdManager() { }
    public static com.bytedance.sdk.openadsdk.core.manager.AdManager getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.manager.AdManager getComponents() { return this; }
    public com.bytedance.sdk.openadsdk.core.manager.AdManager getNetClient() { return this; }
    public com.bytedance.sdk.openadsdk.core.manager.AdManager getProvider() { return this; }
    public com.bytedance.sdk.component.net.request.FetchRequest getFetchRequest() { return null; }
    public com.bytedance.sdk.openadsdk.core.manager.AdManager getConfig() { return this; }
    public com.bytedance.sdk.component.fetch.BytesRequest getRequestFactory() { return new com.bytedance.sdk.component.fetch.BytesRequest(new com.bytedance.sdk.component.http.core.HttpClient()); }
}
