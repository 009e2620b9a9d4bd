// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.webcache.CachePolicy: only the members its callers use.
package com.bytedance.sdk.openadsdk.webcache;

public class CachePolicy {
    public CachePolicy() { }
    public boolean isPageCacheEnabled() { return false; }
    public boolean isRecordEnabled() { return false; }
    public void setPageCacheEnabled(boolean a0) { }
    public void setRecordEnabled(boolean a0) { }
}
