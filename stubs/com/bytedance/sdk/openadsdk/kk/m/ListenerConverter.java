// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.ListenerConverter: only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.m;

public class ListenerConverter {
    public ListenerConverter() { }
    public static <T> T wrap(com.bytedance.sdk.openadsdk.core.fc.vf.DownloadListener a0) { return null; }
}
