// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.m;

public class ListenerConverter {
    public ListenerConverter() { }
    // The host takes the listener as it is (as bridge.convert.ListenerConverter hands its listeners on).
    public static Object wrap(com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener a0) { return a0; }
}
