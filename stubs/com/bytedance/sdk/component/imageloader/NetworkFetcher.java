// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.NetworkFetcher: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class NetworkFetcher {
    public NetworkFetcher() { }
    public com.bytedance.sdk.component.imageloader.http.FetchResult call(com.bytedance.sdk.component.imageloader.FetchRequest a0) { return null; }
}
