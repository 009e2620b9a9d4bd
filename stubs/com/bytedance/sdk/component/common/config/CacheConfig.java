// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.common.config.CacheConfig: only the members its callers use.
package com.bytedance.sdk.component.common.config;

public class CacheConfig {
}
