// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.core.config.CacheConfig: only the members its callers use.
package com.bytedance.sdk.component.core.config;

public class CacheConfig {
}
