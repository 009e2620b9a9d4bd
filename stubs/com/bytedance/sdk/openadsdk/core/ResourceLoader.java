// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ResourceLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class ResourceLoader {
    public ResourceLoader() { }
    public static com.bytedance.sdk.openadsdk.bridge.convert.listener.AdListener load(java.lang.String a0, java.lang.Class a1) { return null; }
    public static com.bytedance.sdk.openadsdk.plugin.event.listener.AdListener get(java.lang.String a0, java.lang.Class a1) { return null; }
}
