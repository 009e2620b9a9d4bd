// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.AdManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class AdManager {
    private static final AdManager sInstance = new AdManager();
    public AdManager() { }
    public static com.bytedance.sdk.openadsdk.core.network.AdManager getInstance() { return sInstance; }
    public Fetcher getFetcher() { return new Fetcher(); }
    public com.bytedance.sdk.openadsdk.core.network.AdManager getRequestConfig() { return this; }
    public Client getClient() { return new Client(); }
    public com.bytedance.sdk.openadsdk.core.network.AdManager getNetworkManager() { return this; }
    public <T> T getBaseUrl() { return null; }
    // The SDK's request makers: each hands out a new request of its kind on the SDK's HTTP client.
    public static class Fetcher {
        public com.bytedance.sdk.component.fetch.HttpRequest newRequest() { return new com.bytedance.sdk.component.fetch.HttpRequest(new com.bytedance.sdk.component.net.http.HttpClient()); }
    }
    public static class Client {
        public com.bytedance.sdk.component.fetch.UrlRequest newRequest() { return new com.bytedance.sdk.component.fetch.UrlRequest(new com.bytedance.sdk.component.http.core.HttpClient()); }
    }
}
