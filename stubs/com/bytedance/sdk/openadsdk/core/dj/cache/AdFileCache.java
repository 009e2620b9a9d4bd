// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.dj.cache.AdFileCache: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.dj.cache;

public class AdFileCache {
    public AdFileCache() { }
    public <T> T update(org.json.JSONObject a0) { return null; }
}
