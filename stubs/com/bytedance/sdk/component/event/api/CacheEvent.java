// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class CacheEvent {
    public <T> T getKey() { return null; }
}
