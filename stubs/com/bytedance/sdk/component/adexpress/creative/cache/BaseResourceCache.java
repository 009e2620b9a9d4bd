// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.cache.BaseResourceCache: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.cache;

public class BaseResourceCache {
    public boolean validateResources(java.util.List a0) { return false; }
    public java.io.File getCacheDir() { return null; }
}
