// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.cache.preload.DataLoaderHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.cache.preload;

public class DataLoaderHelper {
    public DataLoaderHelper() { }
}
