// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.config.AdSettingsProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.config;

public class AdSettingsProvider {
    public AdSettingsProvider() { }
}
