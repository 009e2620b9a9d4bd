// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cache.config.AdSettingsProvider: the cache settings
// of a cache type, from the remote settings SettingsCache holds (reward 7: the primary block, full screen 8: the secondary
// one; for review: which block is which type is not in any file); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.config;

import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;

public class AdSettingsProvider {
    public AdSettingsProvider() { }
    public static SettingsCache.AdSettings forType(int cacheType) {
        switch (cacheType) {
            case 7: return SettingsCache.getPrimarySettings();
            case 8: return SettingsCache.getSecondarySettings();
            default: return null;
        }
    }
}
