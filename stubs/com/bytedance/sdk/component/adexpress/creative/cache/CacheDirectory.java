// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.cache.CacheDirectory: the root
// folder of the SDK's template caches, in the app's cache folder.
package com.bytedance.sdk.component.adexpress.creative.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;

public class CacheDirectory {
    public static java.io.File getRoot() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getCacheDir();
    }
}
