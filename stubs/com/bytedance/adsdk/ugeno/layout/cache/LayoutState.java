// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.layout.cache.LayoutState: only the members its callers use.
package com.bytedance.adsdk.ugeno.layout.cache;

public class LayoutState {
    public LayoutState() { }
}
