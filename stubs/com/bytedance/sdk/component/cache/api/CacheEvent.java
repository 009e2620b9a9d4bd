// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.api.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.cache.api;

public class CacheEvent {
    public <T> T getKey() { return null; }
    public void setTimestamp(long a0) { }
}
