// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.impl.config.LoaderConfigBuilder: gathers
// the image loader's disk cache, executor and network fetcher into a LoaderConfig; only the members its callers use.
package com.bytedance.sdk.component.imageloader.impl.config;

import com.bytedance.sdk.component.imageloader.LoaderConfig;

public class LoaderConfigBuilder {
    private final LoaderConfig config = new LoaderConfig();
    public LoaderConfigBuilder setDiskCacheConfig(com.bytedance.sdk.component.cache.lru.DiskCacheConfig diskCacheConfig) { config.diskCacheConfig = diskCacheConfig; return this; }
    public LoaderConfigBuilder setExecutor(Object executor) { config.executor = executor; return this; }
    public LoaderConfigBuilder setNetworkFetcher(com.bytedance.sdk.component.imageloader.NetworkFetcher fetcher) { config.networkFetcher = fetcher; return this; }
    public LoaderConfig build() { return config; }
}
