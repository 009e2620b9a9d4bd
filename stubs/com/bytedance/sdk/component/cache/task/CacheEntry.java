// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.task.CacheEntry: only the members its callers use.
package com.bytedance.sdk.component.cache.task;

public class CacheEntry {
    public CacheEntry() { }
    public <T> T getId() { return null; }
    public <T> T getKey() { return null; }
    public boolean isBinary() { return false; }
    public <T> T getCacheType() { return null; }
    public com.bytedance.sdk.component.cache.task.CacheEntry getInfo() { return this; }
    public <T> T getUrl() { return null; }
    public int getRetriesLeft() { return 0; }
    public boolean isRandomized() { return false; }
    public <T> T getPayload() { return null; }
    public void setRetriesLeft(int a0) { }
}
