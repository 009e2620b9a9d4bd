// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.network.NetworkManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class NetworkManager {
    private static final NetworkManager sInstance = new NetworkManager();
    public NetworkManager() { }
    public static com.bytedance.sdk.openadsdk.core.network.NetworkManager getInstance() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.network.NetworkManager getLoaderFactory() { return this; }
    public com.bytedance.sdk.component.net.request.FileFetcher createFileFetcher() { return null; }
}
