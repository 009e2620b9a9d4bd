// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.config.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.network.config;

public class CachePolicy {
    public CachePolicy() { }
    public <T> T getCacheMode() { return null; }
    public com.bytedance.sdk.component.network.config.AdRequestConfig getRequestConfig() { return null; }
    public android.os.Looper getLooper() { return null; }
}
