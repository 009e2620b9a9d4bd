// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.eventlog.config;

public class CacheEvent {
}
