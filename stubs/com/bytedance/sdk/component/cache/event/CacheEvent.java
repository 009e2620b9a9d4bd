// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.event.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.cache.event;

public class CacheEvent {
}
