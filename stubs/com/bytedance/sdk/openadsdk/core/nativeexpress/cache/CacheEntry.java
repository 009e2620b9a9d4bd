// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry {
    public CacheEntry() { }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry getKey() { return this; }
    public <T> T getValue() { return null; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setUrl(java.lang.String a0) { return this; }
    public <T> T getUpdateTime() { return null; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setGroup(java.lang.String a0) { return this; }
    public java.lang.String getContent() { return ""; }
    public void setUpdateTime(long a0) { }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setFileName(java.lang.String a0) { return this; }
    public <T> T getGroup() { return null; }
    public <T> T getFileName() { return null; }
    public java.lang.String getType() { return ""; }
    public <T> T getTime() { return null; }
    public <T> T getVersion() { return null; }
    public <T> T getPath() { return null; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setPath(java.lang.String a0) { return this; }
    public void setType(java.lang.String a0) { }
    public void setTime(long a0) { }
    public <T> T split(java.lang.String a0) { return null; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setVersion(java.lang.String a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setTemplateId(java.lang.String a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.nativeexpress.cache.CacheEntry setPayload(java.lang.String a0) { return this; }
}
