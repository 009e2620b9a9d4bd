// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.preload.CacheEntry: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

public class CacheEntry {
    public java.lang.Object group;
    public boolean level;
    public java.lang.Object url;
    public CacheEntry() { }
}
