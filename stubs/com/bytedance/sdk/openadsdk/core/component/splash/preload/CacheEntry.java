// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.preload.CacheEntry: the splash
// cache's record of an ad's load level under its code id (url) and ad id (group); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

public class CacheEntry {
    public String group;
    public int level;
    public String url;
    public CacheEntry() { }
    public CacheEntry(String adId, int level, String codeId) {
        this.group = adId;
        this.level = level;
        this.url = codeId;
    }
}
