// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.LoaderConfig: the image loader's set-up
// (disk cache, executor, network fetcher) as LoaderConfigBuilder makes it.
package com.bytedance.sdk.component.imageloader;

public class LoaderConfig {
    public com.bytedance.sdk.component.cache.lru.DiskCacheConfig diskCacheConfig;
    public Object executor;
    public NetworkFetcher networkFetcher;
}
