// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.CachePolicy: which of the web cache's two
// events (page cache, resource record) a page gets.
package com.bytedance.sdk.openadsdk.webcache;

public class CachePolicy {
    private boolean pageCacheEnabled;
    private boolean recordEnabled;
    public boolean isPageCacheEnabled() { return pageCacheEnabled; }
    public boolean isRecordEnabled() { return recordEnabled; }
    public void setPageCacheEnabled(boolean enabled) { pageCacheEnabled = enabled; }
    public void setRecordEnabled(boolean enabled) { recordEnabled = enabled; }
}
